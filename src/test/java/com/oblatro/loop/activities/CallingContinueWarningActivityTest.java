/*
 * Runs each warning screen on top of a launched app. The out-of-coins variant is started with a
 * callee passed as a Parcelable extra, and the low-coins variant is started with no extras. Each
 * test signs in, lets the splash reach Home, opens the warning, then taps a button or lets time
 * pass and checks which activity is in front.
 */
package com.oblatro.loop.activities;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;

/** The two warnings a call's end shows: out of coins (with the callee and a countdown) and low coins. */
public class CallingContinueWarningActivityTest extends AppTest {

  /**
   * Signs in with 10 coins and launches the app so Home sits below, then opens the video warning
   * for a zero-coin callee.
   */
  private void outOfCoins() {
    signedIn("erkek", "Emre", 10);
    launchApp();
    Intent intent = new Intent(host.app(), CallingContinueVideoWarningActivity.class);
    intent.putExtra("targetAwsUser", (Parcelable) backendUser("owngirl", "Gul", 0));
    host.start(intent);
  }

  @Test
  public void outOfCoinsShowsTheCalleeAndContinueOpensTheCoinShop() {
    outOfCoins();
    assertEquals("Gul", textOf("textViewCallingUsername"));
    // The countdown reads 29 sec right after start. The next test shows that at 30 seconds the
    // screen closes itself, leaving Home in front.
    assertEquals("29 sec", textOf("textViewTimer"));
    host.tap("buttonContinue");
    assertTrue(host.top() instanceof PaymentCoinActivity);
    host.back();
    assertTrue(host.top() instanceof HomeActivity);
  }

  @Test
  public void outOfCoinsClosesByItselfAfterThirtySecondsOrByItsCloseButton() {
    outOfCoins();
    host.later(Duration.ofSeconds(30));
    assertTrue(host.top() instanceof HomeActivity);
    // Called a second time in the same test: each call signs in again and opens a fresh warning
    // above Home.
    outOfCoins();
    host.tap("imageViewClose");
    assertTrue(host.top() instanceof HomeActivity);
  }

  @Test
  public void lowCoinsBrowseOpensTheCoinShopAndContinueGoesBack() {
    signedIn("erkek", "Eren", 30);
    launchApp();
    launch(CallingContinueWarningActivity.class);
    host.tap("buttonGozat");
    assertTrue(host.top() instanceof PaymentCoinActivity);
    host.back();
    // Started again because the first warning was left for the coin shop, and only the second is
    // used to check the continue button.
    launch(CallingContinueWarningActivity.class);
    host.tap("buttonContinue");
    assertTrue(host.top() instanceof HomeActivity);
  }
}
