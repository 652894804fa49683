/*
 * Brings this phone into a video call through inCall or answer: the peer invites, buttonKabulEt
 * accepts, the peer joins, and the activity then on top is kept in call. Views are reached through
 * that activity's binding. click and host.later let the looper and the fake clock run, and heard
 * waits up to two seconds for a message to reach a peer. The fake RtcEngine's static facesInView
 * drives face detection, and facesBack puts it back to 1 after each test so a test that sets it to
 * 0 does not affect the next. Backend settings changed by a test are reset in finally.
 */
package com.oblatro.loop.activities.agora;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.github.kimkevin.cachepot.CachePot;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.CallingContinueVideoWarningActivity;
import com.oblatro.loop.activities.CallingContinueWarningActivity;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.databinding.ActivityAgoraVideoBinding;
import com.oblatro.loop.models.User;
import com.oblatro.loop.tools.Peer;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import io.agora.rtc.RtcEngine;

/** In the video call: video, chat, gifts, requests, billing on the chronometer, the end of the call. */
public class AgoraVideoActivityTest extends AppTest {
  /**
   * Fields set by inCall or answer and read by the helpers; answer needs me to be set already,
   * since the caller invites me.
   */
  private Peer peer;
  private User me;
  private AgoraVideoActivity call;

  @After
  public void facesBack() {
    RtcEngine.facesInView = 1;
  }

  /** This phone (a new user) takes a call from the peer, who then joins the channel. */
  private void inCall(String myType, int myCoin, String peerType, int peerCoin) throws Exception {
    me = signedIn(myType, "Me", myCoin);
    peer = peer(backendUser(peerType, "Bob", peerCoin));
    launchApp();
    answer(peer);
  }

  private void answer(Peer caller) {
    // Also used again within one test to take another call from the same peer, replacing call with
    // the new activity.
    caller.call(me);
    host.settle(Duration.ofMillis(300));
    host.tap("buttonKabulEt");
    caller.join();
    host.settle(Duration.ofMillis(300));
    call = (AgoraVideoActivity) host.top();
  }

  private ActivityAgoraVideoBinding views() {
    // The binding is read from whichever activity answer saved last, so after a second answer the
    // views belong to the new call.
    return call.binding;
  }

  private void click(View view) {
    view.performClick();
    host.settle(Duration.ofMillis(150));
  }

  private boolean heard(Peer p, String text) {
    // Messages reach a peer as events prefixed "message:", and waitFor gives up with false after
    // two seconds.
    return host.waitFor(() -> p.events.contains("message:" + text), Duration.ofSeconds(2));
  }

  @Test
  public void peersVideoShowsOnItsJoinSwapsWithMineAndTheCallEndsWhenThePeerLeaves() throws Exception {
    inCall("erkek", 34, "owngirl", 0);
    View remote = views().frameLayoutTargetVideo.getChildAt(0);
    View local = views().frameLayoutLocalVideo.getChildAt(0);
    assertTrue(remote != null && local != null);
    // Two seconds on the clock show as 00:02, and by then the peer has received the
    // load-remote-video command.
    host.later(Duration.ofSeconds(2));
    assertEquals("00:02", views().chronometer.getText().toString());
    assertTrue(heard(peer, "LOOP*TYPE*loadremotevideo"));

    // Tapping the local frame swaps the two video views between the frames, and the same view
    // objects are exchanged rather than recreated.
    click(views().frameLayoutLocalVideo);
    assertSame(remote, views().frameLayoutLocalVideo.getChildAt(0));
    assertSame(local, views().frameLayoutTargetVideo.getChildAt(0));

    // When the peer leaves, the call ends on Home and the matching count stored in prefs becomes
    // 1.
    peer.leave();
    assertTrue(host.waitFor(() -> host.top() instanceof HomeActivity, Duration.ofSeconds(2)));
    assertTrue(host.waitFor(() -> SharedPrefsHelper.getInstance(host.app()).getMatchingCount() == 1, Duration.ofSeconds(2)));
  }

  @Test
  public void ownGirlBillsTheCallerOnTheTicksEarnsRevenueAndSavesTheCallAtTheEnd() throws Exception {
    // Billing trace: the caller starts at 500 and one second in is at 490. The close button is
    // hidden and back is ignored at first, and the button shows by 30 seconds. At 51 seconds, 40
    // coins have been taken in all (460) and the girl's revenue reads 35.
    inCall("owngirl", 0, "erkek", 500);
    User bob = backend.user(peer.user.getId());
    host.later(Duration.ofSeconds(1));
    assertTrue(host.waitFor(() -> bob.getCoin() == 490, Duration.ofSeconds(2)));
    assertEquals(View.GONE, views().constraintLayoutCloseButton.getVisibility());
    host.back();
    assertSame(call, host.top());

    host.later(Duration.ofSeconds(29));
    assertEquals(View.VISIBLE, views().constraintLayoutCloseButton.getVisibility());
    host.later(Duration.ofSeconds(21));
    assertTrue(host.waitFor(() -> views().textViewRevenueCoinValue.getText().toString().equals("35"), Duration.ofSeconds(2)));
    assertTrue(views().constraintLayoutRevenueCoin.isShown());
    assertEquals(460, bob.getCoin());
    // While the call lasts, the backend answers "waiting" for the girl although a man is queued;
    // once the call closes, the same query returns "erkek".
    User eve = backendUser("erkek", "Eve", 500);
    backend.match(eve.getId());
    assertEquals("waiting", backend.match(me.getId()).getType());

    click(views().constraintLayoutCloseButton);
    assertTrue(host.top() instanceof HomeActivity);
    // The saved call record holds the girl's id, the duration 00:51 and the 40 coins taken.
    assertTrue(host.waitFor(() -> backend.callings(bob.getId()).contains(me.getId() + " 00:51 40"), Duration.ofSeconds(2)));
    assertEquals("erkek", backend.match(me.getId()).getType());
  }

  @Test
  public void girlsCallWithACallerWhoNeverPaidEndsAtTwentySeconds() throws Exception {
    // The caller is charged 10 at the start, the call is still open at 19 seconds, and it has
    // ended by 21 seconds.
    inCall("kiz", 0, "erkek", 500);
    host.later(Duration.ofSeconds(19));
    assertSame(call, host.top());
    assertEquals(490, backend.user(peer.user.getId()).getCoin());
    host.later(Duration.ofSeconds(2));
    assertTrue(host.waitFor(() -> host.top() instanceof HomeActivity, Duration.ofSeconds(2)));
  }

  @Test
  public void chatMessagesTravelBothWaysTranslatedWhenAsked() throws Exception {
    me = signedIn("erkek", "Me", 100);
    User zoe = backendUser("owngirl", "Zoe", 0);
    zoe.setDeviceLanguageCode("tr");
    peer = peer(zoe);
    launchApp();
    answer(peer);
    // The translate button starts dimmed at alpha 0.4. Once it is on, outgoing text reaches the
    // peer prefixed with the peer's language tag, here "[tr] merhaba".
    assertEquals(0.4f, views().imageButtonTranslater.getAlpha(), 0f);

    click(views().constraintLayoutMessageButton);
    assertTrue(views().linearLayoutMessage.isShown());
    views().editTextMessage.setText("hello");
    click(views().imageButtonSendMessage);
    assertTrue(heard(peer, "hello"));

    click(views().imageButtonTranslater);
    views().editTextMessage.setText("merhaba");
    click(views().imageButtonSendMessage);
    assertTrue(heard(peer, "[tr] merhaba"));

    peer.say(me, "hi");
    host.settle(Duration.ofMillis(300));
    // The list holds the two sent messages and the received one, and it is hidden again within six
    // seconds.
    assertEquals(3, views().recyclerViewMessage.getAdapter().getItemCount());
    assertTrue(views().recyclerViewMessage.isShown());
    host.later(Duration.ofSeconds(6));
    assertFalse(views().recyclerViewMessage.isShown());
  }

  @Test
  public void giftFriendAndPrivateRequestsReachThePeerAndItsCommandsShowHere() throws Exception {
    inCall("erkek", 5, "owngirl", 0);
    // Gift trace: the first gift brings the backend coin from 5 to 0 and reaches the peer as
    // gift*0, and a second tap with no coins left brings a WarningDialogFragment, closed by back.
    click(views().linearLayoutGiftGercekUser);
    assertTrue(views().linearLayoutGift.isShown());
    View firstGift = views().gridViewGift.findViewHolderForAdapterPosition(0).itemView;
    click(firstGift.findViewById(com.oblatro.loop.R.id.cardViewGift));
    assertTrue(heard(peer, "LOOP*TYPE*gift*0"));
    assertEquals(0, backend.user(me.getId()).getCoin());
    assertEquals(View.VISIBLE, views().constraintLayoutSendingGift.getVisibility());
    click(firstGift.findViewById(com.oblatro.loop.R.id.cardViewGift));
    assertTrue(host.waitFor(() -> host.report().contains("WarningDialogFragment"), Duration.ofSeconds(2)));
    host.back();

    // Add friend succeeds once and tells the peer, and the second tap reports the existing
    // friendship.
    click(views().constraintLayoutAddFriend);
    assertTrue(host.waitFor(() -> "Added to your friends.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), Duration.ofSeconds(2)));
    assertTrue(heard(peer, "LOOP*TYPE*addedfriend"));
    click(views().constraintLayoutAddFriend);
    assertTrue(host.waitFor(() -> "This user is already your friend.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), Duration.ofSeconds(2)));

    click(views().relativeLayoutPrivate);
    assertTrue(heard(peer, "LOOP*TYPE*private"));
    assertEquals(1f, views().relativeLayoutPrivate.getAlpha(), 0f);

    // The events are cleared so that the next heard check can only match the reply to the peer's
    // own private request, accepted through the yes dialog.
    peer.events.clear();
    peer.say(me, "LOOP*TYPE*private");
    host.settle(Duration.ofMillis(300));
    assertTrue(host.report().contains("Bob wants a private call with you."));
    host.tap("buttonYes");
    assertTrue(heard(peer, "LOOP*TYPE*private"));

    // noface from the peer blurs the view, and sswarning shows the screenshot toast.
    peer.say(me, "LOOP*TYPE*noface");
    host.settle(Duration.ofMillis(100));
    assertEquals(View.VISIBLE, views().imageViewBlur.getVisibility());
    peer.say(me, "LOOP*TYPE*sswarning");
    host.settle(Duration.ofMillis(100));
    assertEquals("Screenshots of calls are not allowed.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void ownGirlSeesGiftsAsRevenueAndAnswersTheAdminsMonitoring() throws Exception {
    inCall("owngirl", 0, "erkek", 500);
    Peer admin = admin();
    admin.say(me, "LOOP*ADMIN*getinfo");
    host.settle(Duration.ofMillis(300));
    // Only the start of the getinfo response is compared; the fields after it are not checked.
    assertTrue(admin.events.toString(), admin.events.get(0).startsWith("message:LOOP*ADMIN*getinforesponse*false*00:00*500*0*"));

    // A received gift*3 shows 20 as revenue, and the same value is reported to the admin.
    peer.say(me, "LOOP*TYPE*gift*3");
    host.settle(Duration.ofMillis(300));
    assertEquals("20", views().textViewRevenueCoinValue.getText().toString());
    assertEquals(View.VISIBLE, views().constraintLayoutSendingGift.getVisibility());
    assertTrue(heard(admin, "LOOP*ADMIN*revenuecoin*20"));

    peer.say(me, "LOOP*TYPE*private");
    host.settle(Duration.ofMillis(300));
    assertEquals(1f, views().relativeLayoutPrivate.getAlpha(), 0f);
    assertTrue(heard(admin, "LOOP*ADMIN*startprivatecall"));

    // The ADMINACTIVATION message from the peer stays out of the chat list, so only the ordinary
    // message is added.
    peer.say(me, "LOOP*ADMINACTIVATION*videocall*x");
    peer.say(me, "a real message");
    host.settle(Duration.ofMillis(300));
    assertEquals(1, views().recyclerViewMessage.getAdapter().getItemCount());
  }

  @Test
  public void payingCallerLowOnCoinsGetsThePurchasePanelThatBuysOnlyWhenTheStorePays() throws Exception {
    // A user signed in with the premium flag and 100 coins sees the purchase panel after five
    // seconds. The first package tap changes nothing while the store refuses, and under
    // storePaid(true) it adds 100 coins (200) and records 100 as bought.
    me = signedIn("erkek", "Me", 100, true);
    peer = peer(backendUser("owngirl", "Zoe", 0));
    launchApp();
    answer(peer);
    host.later(Duration.ofSeconds(5));
    assertTrue(host.waitFor(() -> views().linearLayoutPayment.isShown(), Duration.ofSeconds(2)));
    click(views().buttonPaymentYes);
    assertTrue(views().recyclerViewPaymentPackage.isShown());
    assertTrue(views().recyclerViewPaymentPackage.getAdapter().getItemCount() > 0);
    View firstPackage = views().recyclerViewPaymentPackage.findViewHolderForAdapterPosition(0).itemView
        .findViewById(com.oblatro.loop.R.id.cardViewPackage);

    click(firstPackage);
    assertEquals(100, SharedPrefsHelper.getInstance(host.app()).getAwsUser().getCoin());
    storePaid(true);
    try {
      click(firstPackage);
    } finally {
      storePaid(false);
    }
    User stored = SharedPrefsHelper.getInstance(host.app()).getAwsUser();
    assertEquals(200, stored.getCoin());
    assertEquals(100, stored.getBuyedTotalCoin());
  }

  @Test
  public void endOfCallWarnsACallerLowOnCoins() throws Exception {
    // With 20 coins and no purchases, back ends the call and opens
    // CallingContinueVideoWarningActivity.
    inCall("erkek", 20, "owngirl", 0);
    host.back();
    assertTrue(host.waitFor(() -> host.top() instanceof CallingContinueVideoWarningActivity, Duration.ofSeconds(2)));
    host.back();

    // The backend copy is changed between calls: with 100 bought and 30 coins, the peer leaving
    // opens CallingContinueWarningActivity and resets the matching count from 3 to 0.
    User stored = backend.user(me.getId());
    stored.setBuyedTotalCoin(100);
    stored.setCoin(30);
    SharedPrefsHelper.getInstance(host.app()).saveMatchingCount(3);
    answer(peer);
    peer.leave();
    assertTrue(host.waitFor(() -> host.top() instanceof CallingContinueWarningActivity, Duration.ofSeconds(2)));
    assertEquals(0, SharedPrefsHelper.getInstance(host.app()).getMatchingCount());
    host.back();

    // With 0 coins, no warning screen is checked; instead the isShowCoinWarning entry is left in
    // CachePot, where Home reads it.
    stored.setCoin(0);
    answer(peer);
    peer.leave();
    assertTrue(host.waitFor(() -> "1".equals(CachePot.getInstance().pop("isShowCoinWarning")), Duration.ofSeconds(2)));
  }

  @Test
  public void faceWarningBlursAndOffersCoinsUntilTheFaceIsBack() throws Exception {
    // With isFaceWarning on and no face in view, one second of clock blurs the view, shows an info
    // dialog, opens the payment panel and tells the peer noface. The dialog stays after OK. With a
    // face back, a second later the blur and the dialog are gone and the peer hears yesface.
    backend.setSetting("isFaceWarning", true);
    try {
      inCall("erkek", 20, "owngirl", 0);
      RtcEngine.facesInView = 0;
      host.later(Duration.ofSeconds(1));
      assertEquals(View.VISIBLE, views().imageViewBlur.getVisibility());
      assertTrue(host.report().contains("InfoDialogFragment"));
      assertTrue(heard(peer, "LOOP*TYPE*noface"));
      host.tap("buttonOk");
      assertTrue(host.report().contains("InfoDialogFragment")); // it stays until the face is back
      assertTrue(views().linearLayoutPayment.isShown());

      RtcEngine.facesInView = 1;
      host.later(Duration.ofSeconds(1));
      assertEquals(View.GONE, views().imageViewBlur.getVisibility());
      assertFalse(host.report().contains("InfoDialogFragment"));
      assertTrue(heard(peer, "LOOP*TYPE*yesface"));
    } finally {
      backend.reset();
    }
  }

  @Test
  public void fakeUsersRecordedVideoPlaysAndEndsTheCall() {
    me = signedIn("erkek", "Me", 100);
    // A fakeuser with a story whose video URL gives durationMs 4000 is what matching finds. The
    // call plays that video, whose player is visible 3 seconds in, and after 4 more seconds the
    // call has ended on Home.
    backend.addStory(backendUser("fakeuser", "Fay", 0).getId(), "https://media.example/fay.mp4?durationMs=4000", null, "1");
    launchHome();
    host.tap("textViewStartMatching");
    assertTrue(host.waitFor(() -> host.top() instanceof AgoraCallActivity, Duration.ofSeconds(5)));
    host.later(Duration.ofSeconds(3));
    call = (AgoraVideoActivity) host.top();
    assertEquals(View.VISIBLE, views().playerViewFakeUser.getVisibility());
    host.later(Duration.ofSeconds(4));
    assertTrue(host.top() instanceof HomeActivity);
  }

  @Test
  public void anotherCallDuringTheCallCanBeRefusedOrTakenInstead() throws Exception {
    inCall("erkek", 100, "owngirl", 0);
    Peer ann = peer(backendUser("owngirl", "Ann", 0));
    // An invitation during the call shows the private-calling panel, and reject refuses it.
    // Accepting a later invitation leaves the first channel, which the first peer sees, and opens
    // a new call activity showing the new caller's name.
    ann.call(me);
    host.settle(Duration.ofMillis(800));
    assertTrue(views().linearLayoutPrivateCalling.isShown());
    assertEquals("Ann is asking for a private call", views().textViewPrivateCalling.getText().toString());
    click(views().buttonPrivateCallingReject);
    assertTrue(ann.events.contains("refused"));

    ann.call(me);
    host.settle(Duration.ofMillis(800));
    click(views().buttonPrivateCallingAccept);
    assertTrue(ann.events.contains("accepted"));
    assertTrue(peer.events.contains("left:" + me.getConnectyCubeId()));
    AgoraVideoActivity second = (AgoraVideoActivity) host.top();
    assertEquals("Ann", second.binding.textViewCallingUsernameGercekUser.getText().toString());
  }
}
