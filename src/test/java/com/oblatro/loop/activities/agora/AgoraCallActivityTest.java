/*
 * Each test signs in a user on this phone and creates a Peer that plays the other side. The
 * ringing screen is then driven outward, by matching or startCallAgora, or inward, by peer.call.
 * Outgoing calls end on Home with a toast after a refusal, a cancel through buttonGec or 31
 * seconds without an answer. A refused or cancelled incoming call returns to the screen that was
 * on top before it. Acceptance from either side opens AgoraVideoActivity.
 */
package com.oblatro.loop.activities.agora;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.messenger.helpers.StartCallHelperKt;
import com.oblatro.loop.models.User;
import com.oblatro.loop.tools.Peer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Outgoing and incoming calls: the ringing screen between the RTM invitation and the video call. */
public class AgoraCallActivityTest extends AppTest {
  /**
   * Each test assigns peer before callPeer, which invites it.
   */
  private Peer peer;

  /** This phone signed in and on Home (parameters stored, RTM client logged in). */
  private User online(String type, String name, int coin) {
    User me = signedIn(type, name, coin);
    launchApp();
    return me;
  }

  private void callPeer() {
    // startCallAgora must return true for the ringing screen to open, and the 300 ms settle lets
    // it appear and the invitation reach the peer.
    assertTrue(StartCallHelperKt.startCallAgora(host.top(), peer.user, ""));
    host.settle(Duration.ofMillis(300));
  }

  @Test
  public void matchedCallRingsThePeerAndItsAcceptOpensTheVideoCallOnBothSides() throws Exception {
    User me = signedIn("erkek", "Ada", 100);
    peer = peer(backendUser("owngirl", "Zoe", 0));
    launchApp();
    // The peer is queued as waiting on the backend, so tapping start matching finds and calls it.
    backend.match(peer.user.getId());
    host.tap("textViewStartMatching");
    assertTrue(host.report(), host.waitFor(() -> host.top() instanceof AgoraCallActivity, Duration.ofSeconds(5)));
    assertEquals("Zoe", textOf("textViewTargetUserName"));
    assertEquals("incoming", peer.events.get(0));
    // The channel id is "o_e_" followed by the peer's id and then this user's, both from
    // getConnectyCubeId; for ids 12 and 34 it reads o_e_12_34.
    assertEquals("o_e_" + peer.user.getConnectyCubeId() + "_" + me.getConnectyCubeId(), peer.incoming.getChannelId());

    peer.accept();
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof AgoraVideoActivity);
    peer.join();
    host.settle(Duration.ofMillis(300));
    assertTrue(peer.events.contains("joined:" + me.getConnectyCubeId()));
    // Once the peer joins, its video view is the single child of the target frame and the
    // chronometer is shown.
    assertEquals(1, ((ViewGroup) host.find("frameLayoutTargetVideo")).getChildCount());
    assertTrue(host.find("chronometer").isShown());
  }

  @Test
  public void refusedCancelledOrUnansweredCallGoesBackWithItsMessage() throws Exception {
    online("erkek", "Ada", 100);
    peer = peer(backendUser("owngirl", "Zoe", 0));
    callPeer();
    peer.refuse();
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof HomeActivity);
    assertEquals("Zoe declined the call.", ShadowToast.getTextOfLatestToast());

    callPeer();
    assertEquals("Ringing…", textOf("textViewWarning"));
    host.tap("buttonGec");
    assertTrue(host.top() instanceof HomeActivity);
    assertTrue(peer.events.contains("caller canceled"));

    // A closed peer never answers, so the clock is moved 31 seconds ahead, enough for the
    // unanswered call to end with its toast.
    peer.close();
    callPeer();
    host.later(Duration.ofSeconds(31));
    assertTrue(host.top() instanceof HomeActivity);
    assertEquals("Zoe did not answer.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void answerFromThePeersNotificationGoesToTheCallOrBack() throws Exception {
    User me = online("erkek", "Ada", 100);
    peer = peer(backendUser("owngirl", "Zoe", 0));
    callPeer();
    // Here the peer answers with a chat message carrying a call command. Accept opens the video
    // call, and reject ends it like a refusal, cancelling the invitation on the peer's side.
    peer.say(me, "LOOP*CALL*accept");
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof AgoraVideoActivity);

    host.tap("avatar_name"); // the close button of the call (its id in the binding's table)
    callPeer();
    peer.say(me, "LOOP*CALL*reject");
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof HomeActivity);
    assertTrue(peer.events.contains("caller canceled"));
    assertEquals("Zoe declined the call.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void invitationOnACallScreenRingsAndItsAcceptOpensTheVideoCall() throws Exception {
    User me = signedIn("owngirl", "Lia", 0);
    peer = peer(backendUser("erkek", "Bob", 500));
    launchApp();
    // peer.call sends the invitation to this phone, which opens the ringing screen with the
    // incoming-call text.
    peer.call(me);
    host.settle(Duration.ofMillis(300));
    assertTrue(host.report(), host.top() instanceof AgoraCallActivity);
    assertEquals("Bob", textOf("textViewTargetUserName"));
    assertEquals(host.app().getString(R.string.incoming_call), textOf("textViewWarning"));

    host.tap("buttonKabulEt");
    assertTrue(host.top() instanceof AgoraVideoActivity);
    assertTrue(peer.events.contains("accepted"));
  }

  @Test
  public void invitationRefusedOrCancelledClosesTheRingingScreen() throws Exception {
    User me = online("kiz", "Kim", 0);
    peer = peer(backendUser("erkek", "Bob", 500));
    // The chat screen is started first, so the test can check that closing the ringing screen
    // returns to it and not to Home.
    host.start(new android.content.Intent(host.app(), com.oblatro.loop.messenger.ChatDialogNewActivity.class));
    peer.call(me);
    host.settle(Duration.ofMillis(300));
    host.tap("buttonGec");
    assertTrue(peer.events.contains("refused"));
    assertTrue(host.top() instanceof com.oblatro.loop.messenger.ChatDialogNewActivity);

    peer.call(me);
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof AgoraCallActivity);
    // peer.cancel withdraws the invitation while it rings, and the screen closes with a toast.
    peer.cancel();
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof com.oblatro.loop.messenger.ChatDialogNewActivity);
    assertEquals("The call was cancelled.", ShadowToast.getTextOfLatestToast());
  }
}
