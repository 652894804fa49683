/*
 * Tests the incoming-call notification for a "calling" data push that arrives while no screen is
 * in front. Each test signs in a user used before and lets startup settle. It then makes the
 * caller a peer so the caller's RTM messages can be read. Accept must open the video call, while
 * Pass must only notify the caller. Once the app is launched, the same push must post nothing.
 */
package com.oblatro.loop.messenger.helpers;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.agora.AgoraVideoActivity;
import com.oblatro.loop.models.User;
import com.oblatro.loop.tools.Host;
import com.oblatro.loop.tools.Peer;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** A call pushed while the app is not in front: the incoming-call notification and its answers. */
public class IncomingCallNotificationServiceTest extends AppTest {

  /** Used before, now left: parameters stored, the RTM client logged in, no screen in front. */
  private User away() {
    User me = usedBefore("owngirl", "Lia");
    // Lets work started during usedBefore finish on the looper and network before any push
    // arrives.
    host.settle(Duration.ofMillis(800));
    return me;
  }

  private void pushCallFrom(User bob) {
    // Plain string extras, since putExtras makes an int only for keys ending in :int; the coin
    // therefore goes as "500".
    host.push("notifType", "calling", "targetAwsUserId", bob.getId(),
        "targetAwsUserConnectyCubeId", String.valueOf(bob.getConnectyCubeId()), "targetAwsUserCoin", "500",
        "targetAwsUserName", "Bob", "targetAwsUserBuyedTotalCoin", "0", "message", "Bob is calling");
  }

  @Test
  public void pushedCallShowsTheCallNotificationWhoseAcceptOpensTheCall() {
    User me = away();
    User bob = backendUser("erkek", "Bob", 500);
    Peer caller = peer(bob);
    pushCallFrom(bob);
    Notification n = host.notifications().get(0);
    assertEquals("Bob is calling", Host.text(n));
    assertEquals("Accept", n.actions[0].title.toString());
    assertEquals("Pass", n.actions[1].title.toString());

    host.send(n.actions[0].actionIntent, null);
    assertTrue(host.top() instanceof AgoraVideoActivity);
    Intent call = host.top().getIntent();
    // The callee's chat id comes first, then the caller's: ids 7 and 9 give o_e_7_9.
    assertEquals("o_e_" + me.getConnectyCubeId() + "_" + bob.getConnectyCubeId(), call.getStringExtra("key-calling-channel"));
    assertEquals(String.valueOf(bob.getConnectyCubeId()), call.getStringExtra("key-calling-peer"));
    assertEquals(List.of("LOOP*CALL*accept"), caller.messages());
    assertTrue(host.notifications().isEmpty());
  }

  @Test
  public void passTellsTheCallerAndAnAppInFrontShowsNoNotification() {
    away();
    User bob = backendUser("erkek", "Bob", 500);
    Peer caller = peer(bob);
    pushCallFrom(bob);
    host.send(host.notifications().get(0).actions[1].actionIntent, null);
    assertEquals(List.of("LOOP*CALL*reject"), caller.messages());
    assertTrue(host.notifications().isEmpty());
    // Pass opens no screen, so the app stays in the background.
    assertEquals(null, host.top());

    launchApp();
    // Same push with an activity resumed: the expected path is no notification at all.
    pushCallFrom(bob);
    assertTrue(host.notifications().isEmpty());
  }
}
