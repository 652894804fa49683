/*
 * Checks the waiting screen that Home opens from onOwnGirlMatchClicked, where the fake backend's
 * match queue decides who is found. waitingFor lets 300 ms pass, requires AgoraCallActivity on top
 * and returns the target user from its targetAwsUser extra. The backend is reset before each test,
 * so match entries left by earlier tests are never found.
 */
package com.oblatro.loop.activities;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.oblatro.loop.activities.agora.AgoraCallActivity;
import com.oblatro.loop.models.CoinManagerInput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.tools.Peer;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/** The matching waiting screen: polling until the other side is found, then the call; no coins; close. */
public class OwnGirlMatchingWaitingActivityTest extends HomeTestBase {

  /** No one left waiting by earlier tests is found instead. */
  @Before
  public void nobodyWaits() {
    backend.reset();
  }

  private User waitingFor() {
    host.settle(Duration.ofMillis(300));
    assertTrue(host.report(), host.top() instanceof AgoraCallActivity);
    return host.top().getIntent().getParcelableExtra("targetAwsUser");
  }

  @Test
  public void ownGirlPollsTellsTheAdminsAndCallsTheManWhoWaits() {
    // The admin peer is created before the girl starts waiting, so it is listening when the
    // activation message goes out.
    Peer admin = admin();
    me("owngirl", 0, false);
    prefs().saveIsOwnGirlActivateMessaging(true);
    User bob = backendUser("erkek", "Bob", 100);
    // backend.match queues this man as waiting, which is what the girl's polling finds.
    backend.match(bob.getId());
    home(true).onOwnGirlMatchClicked();
    User target = waitingFor();
    assertEquals(bob.getId(), target.getId());
    assertEquals("erkek", target.getMatchingUserType());
    // Phone mode is stored as "1" while the girl is matched, and the close test shows it returns
    // to "0".
    assertEquals("1", prefs().getIsOwnGirlPhoneModeActive());
    assertTrue(admin.messages().get(0).startsWith("LOOP*ADMINACTIVATION*matching*Me*"));
  }

  @Test
  public void manCallsTheGirlWhoWaits() {
    User girl = backendUser("owngirl", "Ayla", 0);
    backend.match(girl.getId());
    me("erkek", 100, false);
    home(true).onOwnGirlMatchClicked();
    User target = waitingFor();
    assertEquals(girl.getId(), target.getId());
    assertEquals("owngirl", target.getMatchingUserType());
  }

  @Test
  public void girlFromAnEarlierCallIsLockedBeforeTheCall() {
    User girl = backendUser("owngirl", "Ayla", 0);
    User me = me("erkek", 100, false);
    // Recording an earlier negativeMatchingCount call with this girl through the coin manager is
    // what gives the matched target below its coin-manager type.
    CoinManagerInput earlier = new CoinManagerInput();
    earlier.setUserId(me.getId());
    earlier.setCallingUserId(girl.getId());
    earlier.setType("negativeMatchingCount");
    UserController.getInstance(me).coinManager(me, earlier, null);
    backend.match(girl.getId());
    home(true).onOwnGirlMatchClicked();
    User target = waitingFor();
    assertEquals(girl.getId(), target.getId());
    assertEquals("subtractoraddcoinforchatmessagevideo", target.getCoinManagerType());
  }

  @Test
  public void manWithoutCoinsIsSentToTheCoinShop() {
    // Five coins are too few for a man to start waiting, so a warning appears, its OK opens the
    // coin shop, and back returns to Home.
    me("erkek", 5, false);
    home(true).onOwnGirlMatchClicked();
    host.settle(Duration.ofMillis(300));
    assertTrue(host.report().contains("WarningDialogFragment"));
    host.tap("buttonOk");
    assertTrue(host.top() instanceof PaymentCoinActivity);
    host.back();
    assertTrue(host.top() instanceof HomeActivity);
  }

  @Test
  public void backIsIgnoredAndCloseStopsWaiting() {
    // A "kiz" user with no coins still reaches the waiting screen, where back has no effect and
    // close resets phone mode.
    me("kiz", 0, false);
    home(true).onOwnGirlMatchClicked();
    host.settle(Duration.ofMillis(300));
    host.back();
    assertTrue(host.top() instanceof OwnGirlMatchingWaitingActivity);
    host.tap("imageViewClose");
    assertTrue(host.top() instanceof HomeActivity);
    assertEquals("0", prefs().getIsOwnGirlPhoneModeActive());
  }

  @Test
  public void closeWhileAskingStartsNoCallWhenTheAnswerIsAMatch() {
    User girl = backendUser("owngirl", "Ayla", 0);
    backend.match(girl.getId());
    me("erkek", 100, false);
    HomeActivity home = home(true);
    // The close is tapped while the lock is held, so the answer naming a match is handled only
    // after the screen has closed, and the 300 ms settle afterwards gives it time to arrive.
    synchronized (backend) { // the server answers the first request only after the close
      home.onOwnGirlMatchClicked();
      host.settle(Duration.ofMillis(100));
      host.tap("imageViewClose");
    }
    host.settle(Duration.ofMillis(300));
    assertTrue(host.report(), host.top() instanceof HomeActivity);
  }
}
