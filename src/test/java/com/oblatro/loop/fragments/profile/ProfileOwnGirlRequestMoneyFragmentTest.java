/*
 * Walks an own girl from profile through settings to her payout request screen via requesting(),
 * which seeds unpaid coins and keeps her id for later revenue. The screen shows the coins and a
 * tenth of them as money. A request checks the 1000-coin minimum, then name, IBAN and bank name in
 * that order, each failing with its own toast. After an accepted request the unpaid balance is
 * below the minimum. A late server answer after she has left still leaves her on settings.
 */
package com.oblatro.loop.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.fragments.settings.SettingsFragment;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;

/** An own girl's payout request, from the settings: her unpaid coins, the checks, the request. */
public class ProfileOwnGirlRequestMoneyFragmentTest extends AppTest {

  @Test
  public void requestTakesTheUnpaidCoinsWithTheAccountDetails() {
    requesting(1200);
    assertTrue(host.waitFor(() -> textOf("textViewCoinValue").equals("1200"), Duration.ofSeconds(5)));
    // 1200 coins show as 120 in money, a tenth.
    assertEquals("120", textOf("textViewMoneyValue"));
    host.type("editTextNameSurname", "Ada Demir");
    host.type("editTextIban", "TR330006100519786457841326");
    host.type("editTextBankName", "Loop Bank");
    host.tap("buttonRequestMoney");

    assertTrue(host.report().contains("toast: Your payment request has been received."));
    assertTrue(shownScreen() instanceof SettingsFragment);
    host.tap("constraintLayoutRequestMoney");
    // Asking again at once is refused at the minimum, so the accepted request took the unpaid
    // coins.
    host.tap("buttonRequestMoney");
    assertTrue(host.report().contains("toast: You can request a payment from 1000 coins on."));
  }

  @Test
  public void checksStopAtTheFirstMissingPart() {
    requesting(999);
    host.tap("buttonRequestMoney");
    assertTrue(host.report().contains("toast: You can request a payment from 1000 coins on."));
    host.back();
    // One more coin lifts 999 to exactly 1000, the minimum, so the checks move on to the form
    // fields.
    backend.addRevenue(girlId, 1, "single");
    host.tap("constraintLayoutRequestMoney");
    host.tap("buttonRequestMoney");
    assertTrue(host.report().contains("toast: Please enter your name and surname."));
    host.type("editTextNameSurname", "Ada Demir");
    host.tap("buttonRequestMoney");
    assertTrue(host.report().contains("toast: Please enter a valid IBAN."));
    host.type("editTextIban", "TR330006100519786457841326");
    host.tap("buttonRequestMoney");
    assertTrue(host.report().contains("toast: Please enter your bank's name."));
  }

  @Test
  public void leavingBeforeTheAnswerKeepsTheSettings() {
    requesting(1200);
    assertTrue(host.waitFor(() -> textOf("textViewCoinValue").equals("1200"), Duration.ofSeconds(5)));
    host.type("editTextNameSurname", "Ada Demir");
    host.type("editTextIban", "TR330006100519786457841326");
    host.type("editTextBankName", "Loop Bank");
    synchronized (backend) { // the server answers only after she went back
      host.tap("buttonRequestMoney");
      host.back();
      host.settle(Duration.ofSeconds(1)); // the screen is gone
    }
    // Once the lock is released the late answer arrives, and the app must still be on settings.
    host.settle(Duration.ofMillis(300));
    assertTrue(shownScreen() instanceof SettingsFragment);
  }

  /**
   * Set by requesting() so a test can add revenue to the same girl later.
   */
  private String girlId;

  /** An own girl with these unpaid coins, on her payout screen (profile, settings, request). */
  private void requesting(int coins) {
    User girl = signedIn("owngirl", "Ada", 0);
    girlId = girl.getId();
    backend.addRevenue(girlId, coins, "single");
    launchHome();
    host.tap("constraintLayoutProfile");
    host.tap("linearLayoutSettings");
    host.tap("constraintLayoutRequestMoney");
  }
}
