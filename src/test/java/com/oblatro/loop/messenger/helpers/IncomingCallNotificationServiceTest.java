package com.oblatro.loop.messenger.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.agora.AgoraVideoActivity;
import com.oblatro.loop.messenger.fcm.PushListenerService;
import com.oblatro.loop.models.User;
import com.oblatro.loop.tools.Peer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;


/** A call pushed while the app is not in front: the incoming-call notification and its answers. */
public class IncomingCallNotificationServiceTest extends AppTest {
  /** Used before, now left: parameters stored, the RTM client logged in, no screen in front. */
  private User away() {
    User me = signedIn("owngirl", "Lia", 0);
    launchApp();
    while (host.top() != null) {
      host.back();
    }
    host.settle(Duration.ofMillis(800));
    return me;
  }

  private void pushCallFrom(User bob) {
    Intent push = new Intent(host.app(), PushListenerService.class)
        .putExtra("notifType", "calling").putExtra("targetAwsUserId", bob.getId())
        .putExtra("targetAwsUserConnectyCubeId", String.valueOf(bob.getConnectyCubeId()))
        .putExtra("targetAwsUserCoin", "500").putExtra("targetAwsUserName", "Bob")
        .putExtra("targetAwsUserBuyedTotalCoin", "0").putExtra("message", "Bob is calling");
    Robolectric.buildService(PushListenerService.class, push).create().startCommand(0, 1);
    host.settle(Duration.ofMillis(300));
  }

  private List<Notification> shown() {
    return shadowOf((NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  @Test
  public void pushedCallShowsTheCallNotificationWhoseAcceptOpensTheCall() throws Exception {
    User me = away();
    User bob = backendUser("erkek", "Bob", 500);
    Peer caller = peer(bob);
    pushCallFrom(bob);
    Notification n = shown().get(0);
    assertEquals("Bob is calling", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals("Accept", n.actions[0].title.toString());
    assertEquals("Pass", n.actions[1].title.toString());

    n.actions[0].actionIntent.send();
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof AgoraVideoActivity);
    Intent call = host.top().getIntent();
    assertEquals("o_e_" + me.getConnectyCubeId() + "_" + bob.getConnectyCubeId(), call.getStringExtra("key-calling-channel"));
    assertEquals(String.valueOf(bob.getConnectyCubeId()), call.getStringExtra("key-calling-peer"));
    assertEquals(List.of("LOOP*CALL*accept"), caller.messages());
    assertTrue(shown().isEmpty());
  }

  @Test
  public void passTellsTheCallerAndAnAppInFrontShowsNoNotification() throws Exception {
    away();
    User bob = backendUser("erkek", "Bob", 500);
    Peer caller = peer(bob);
    pushCallFrom(bob);
    shown().get(0).actions[1].actionIntent.send();
    host.settle(Duration.ofMillis(300));
    assertEquals(List.of("LOOP*CALL*reject"), caller.messages());
    assertTrue(shown().isEmpty());
    assertEquals(null, host.top());

    launchApp();
    pushCallFrom(bob);
    assertTrue(shown().isEmpty());
  }
}
