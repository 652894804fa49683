/*
 * Opens the boost dialog from home twice for a girl holding 120 coins, with a counter as the
 * caller's callback. Buying the first package brings her to 70, so it costs 50. That balance shows
 * both on the backend and in the stored user, the callback fires once and the dialog closes.
 * Pressing buy with no package tapped closes the dialog without charging or calling back.
 */
package com.oblatro.loop.fragments.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.activities.HomeTestBase;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Boost (öne çıkar): a package bought with coins; the caller hears of it only when paid. */
public class OneCikarDialogFragmentTest extends HomeTestBase {

  @Test
  public void packageIsPaidWithCoinsElseTheDialogJustCloses() {
    User me = me("owngirl", 120, false);
    AtomicInteger boosted = new AtomicInteger();
    home(true).onOneCikarButtonClicked(boosted::incrementAndGet);
    // Lets the dialog come up before its package views are tapped.
    host.settle(Duration.ofMillis(300));
    host.tap("relativeLayoutPaket1");
    host.tap("buttonOneCikar");
    assertEquals(70, backend.user(me.getId()).getCoin());
    assertEquals(70, prefs().getAwsUser().getCoin());
    assertEquals(1, boosted.get());
    assertFalse(host.report().contains("OneCikarDialogFragment"));

    home(true).onOneCikarButtonClicked(boosted::incrementAndGet);
    host.settle(Duration.ofMillis(300));
    // No package is tapped this time, so the 70 coins and the single callback must stay as they
    // were.
    host.tap("buttonOneCikar");
    assertEquals(70, backend.user(me.getId()).getCoin());
    assertEquals(1, boosted.get());
    assertFalse(host.report().contains("OneCikarDialogFragment"));
  }
}
