/*
 * Seeds a popular-user list into preferences and calls people from it, checking each gate in the
 * order it trips. homeWithPopular stores the list together with the current data version, copied
 * as the old one, then opens home. call opens the list, taps a row by name and returns the host's
 * report. The first test lifts one gate at a time by editing the stored user. The second sets up a
 * busy girl and a girl who blocked the caller on the backend, then reaches the call activity with
 * the third.
 */
package com.oblatro.loop.fragments.dialogs;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.activities.HomeTestBase;
import com.oblatro.loop.activities.agora.AgoraCallActivity;
import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.PopularUserList;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.MatchingController;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.utils.SharedPrefsHelperKotlin;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

/** Popular users: the list, the checks before a call, then the server's calling lock and the call. */
public class PopularUsersDialogFragmentTest extends HomeTestBase {

  /** Home with these users as the popular list of the current data version. */
  private void homeWithPopular(User... users) {
    SharedPrefsHelperKotlin.Companion.getInstance(host.app()).savePopularUserList(new PopularUserList(Arrays.asList(users)));
    // Copying the current version into the old slot makes the saved list and its version agree.
    prefs().saveDataVersionPopularUserOld(prefs().getDataVersionPopularUser());
    home(true);
  }

  /** Calls the user from the popular list; what the user sees after. */
  private String call(String name) {
    host.tap("relativeLayoutPopular");
    tapRow("PopularUsersDialogFragment", name);
    return host.report();
  }

  @Test
  public void eachCheckBeforeTheLockStopsTheCall() {
    // A non-premium man with 40 coins: the first call stops at the premium offer, which replaces
    // the list.
    User me = me("erkek", 40, false);
    User fake = backendUser("fakeuser", "Fake", 0);
    homeWithPopular(backendUser("owngirl", "Ayla", 0), fake);
    String seen = call("Ayla");
    assertTrue(seen.contains("dialog: PremiumBuyDialogFragment") && !seen.contains("PopularUsersDialogFragment"));
    host.back();

    // Premium now but still 40 coins; the next gate shows a warning dialog, and the coins set
    // below get past it.
    me.setPremium(true);
    prefs().saveAwsUser(me);
    assertTrue(call("Ayla").contains("WarningDialogFragment"));
    host.back();

    me.setCoin(150);
    prefs().saveAwsUser(me);
    assertTrue(call("Fake").contains("InfoDialogFragment [User is busy, Fake is busy right now."));
    // The busy notice leaves the list open under it, so it takes two backs to return to home.
    host.back();
    host.back();

    // With the matching user type set to "kiz", the call to Ayla is refused before any lock is
    // asked for.
    me.setMatchingUserType("kiz");
    prefs().saveAwsUser(me);
    assertTrue(call("Ayla").contains("InfoDialogFragment [You cannot call Ayla."));
  }

  @Test
  public void premiumManCallsAfterTheLockUnlessBusyOrBlocked() {
    // A premium man with 200 coins, so the premium and coin checks pass and only the server side
    // can stop a call.
    User me = me("erkek", 200, true);
    User ayla = backendUser("owngirl", "Ayla", 0);
    User deniz = backendUser("owngirl", "Deniz", 0);
    User ece = backendUser("owngirl", "Ece", 0);
    // Puts Deniz in rahatsizEtmeMode with "1" on the backend, after which calling her reports her
    // busy.
    MatchingController.getInstance(deniz).rahatsizEtmeMode(deniz, "1", null);
    BlockedUserItem block = new BlockedUserItem();
    block.setBlockedUserId(me.getId());
    // Ece blocks the caller, so calling her is refused.
    UserController.getInstance(ece).blockUser(ece, block, null);
    homeWithPopular(ayla, deniz, ece);

    assertTrue(call("Deniz").contains("InfoDialogFragment [User is busy"));
    host.back();
    assertTrue(call("Ece").contains("InfoDialogFragment [You cannot call Ece."));
    host.back();
    call("Ayla");
    // Gives the lock request time to answer before the call activity is checked.
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof AgoraCallActivity);
    User target = host.top().getIntent().getParcelableExtra("targetAwsUser");
    assertEquals(ayla.getId(), target.getId());
    // The target is handed to the call with this coin manager type.
    assertEquals("subtractoraddcoinforchatmessagevideo", target.getCoinManagerType());
  }
}
