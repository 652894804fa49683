/*
 * Opens the premium no-matches screen twice from Home. First a package is affordable and its coins
 * are taken on both the backend and the device. The second time too few coins remain, and the coin
 * warning shows instead.
 */
package com.oblatro.loop.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.activities.HomeTestBase;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;

/** No matches left, premium: a matching package bought with coins, else the coin warning. */
public class NoMatchingCountForPremiumFragmentTest extends HomeTestBase {

  @Test
  public void packageIsBoughtWithCoinsElseTheCoinWarning() {
    User me = me("erkek", 100, true);
    HomeActivity home = home(true);
    home.noMatchingCountForPremiumUserEvent();
    host.settle(Duration.ofMillis(300));
    host.tap("relativeLayoutPaket2");
    host.tap("buttonBuy");
    // Package 2 takes 90 of the 100 coins, leaving 10 on the backend and in the stored user.
    assertEquals(10, backend.user(me.getId()).getCoin());
    assertEquals(10, prefs().getAwsUser().getCoin());
    assertEquals("HomeFragment", shownScreen().getClass().getSimpleName());

    home.noMatchingCountForPremiumUserEvent();
    host.settle(Duration.ofMillis(300));
    host.tap("relativeLayoutPaket1");
    host.tap("buttonBuy");
    // The 10 coins left cannot pay for package 1, so no purchase happens.
    assertTrue(host.report().contains("WarningDialogFragment"));
  }
}
