/*
 * Shows the non-premium no-matches screen with a countdown read from CachePot, then advances the
 * clock to see it tick and run out. The premium offer can be opened and closed meanwhile.
 */
package com.oblatro.loop.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.kimkevin.cachepot.CachePot;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.activities.HomeTestBase;

import org.junit.Test;

import java.time.Duration;

/** No matches left, not premium: a countdown to the next matches, premium offered meanwhile. */
public class NoMatchingCountForNonPremiumFragmentTest extends HomeTestBase {

  @Test
  public void countdownRunsOutAndGoesBackWhilePremiumIsOffered() {
    me("erkek", 40, false);
    HomeActivity home = home(true);
    // Pushed before the event, since the screen reads its hours and minutes from these keys: 0
    // hours and 2 minutes.
    CachePot.getInstance().push("hour", "0");
    CachePot.getInstance().push("minute", "2");
    home.noMatchingCountForNonPremiumUserEvent();
    host.settle(Duration.ofMillis(300));
    host.later(Duration.ofSeconds(30));
    // Thirty seconds into two minutes leaves 1:30, so the timer starts with 00:01:.
    assertTrue(textOf("textViewTimer").startsWith("00:01:"));
    host.tap("buttonVipOl");
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));
    host.back();
    // 30 plus 91 seconds passes the 120-second countdown, which returns to HomeFragment.
    host.later(Duration.ofSeconds(91));
    assertEquals("HomeFragment", shownScreen().getClass().getSimpleName());
  }
}
