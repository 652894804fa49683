/*
 * Reaches the premium dialog by having a non-premium user save the filter, then waits for store
 * prices before checking slides, package selection and purchases. An unpaid continue is recorded
 * as a payment failure of type "12" and keeps the dialog open with its loading hidden. buyPaid
 * makes the store report payment for one tap only, then checks that the dialog closes, one more
 * order is tracked and the stored user is premium with 320 coins. The two paid tests differ only
 * in whether the purchase service setting has the backend credit the user.
 */
package com.oblatro.loop.fragments.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.models.PaymentFailureInput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The premium dialog: slides, the three subscriptions, buying unpaid and paid (locally or by the server). */
public class PremiumBuyDialogFragmentTest extends AppTest {

  /** A non-premium user saving the filter is sent to the premium dialog. */
  private void openPremium() {
    launchApp();
    host.tap("relativeLayoutFilter");
    host.tap("buttonSave");
    TextView oneMonth = (TextView) host.find("textViewSubscription1MonthPrice");
    // Prices arrive asynchronously; waiting for the one-month price makes the later price reads
    // stable.
    assertTrue(host.waitFor(() -> oneMonth.getText().toString().equals("TRY149.99"), Duration.ofSeconds(5)));
  }

  @Test
  public void showsSlidesAndPricesAndAnUnpaidPurchaseIsReported() {
    User user = signedIn("erkek", "Deniz", 20);
    openPremium();
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));
    assertEquals("TRY349.99", textOf("textViewSubscription3MonthPrice"));
    ViewPager slides = (ViewPager) host.find("viewPager");
    assertEquals(4, slides.getAdapter().getCount());
    // Moving to the third slide (index 2) switches the step indicator to its third image.
    slides.setCurrentItem(2);
    assertEquals(R.drawable.premium_indicator_three,
        icon("imageViewStep"));

    host.tap("constraintLayoutPaket3");
    assertEquals(View.VISIBLE, host.find("constraintLayoutPaket3Selected").getVisibility());
    host.tap("buttonContinue");
    List<PaymentFailureInput> failures = backend.paymentFailures(user.getId());
    assertEquals(1, failures.size());
    assertEquals("12", failures.get(0).getType());
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));
    assertEquals(View.GONE, host.find("linearLayoutLoading").getVisibility());
  }

  private User buyPaid() throws Exception {
    User user = signedIn("erkek", "Defne", 20);
    openPremium();
    // Counts the orders tracked so far, so the paid purchase should add exactly one.
    int tracked = adjustTrackedOrders();
    // The store answers paid only during this tap; finally restores unpaid even if the tap throws.
    storePaid(true);
    try {
      host.tap("buttonContinue");
    } finally {
      storePaid(false);
    }
    assertFalse(host.report().contains("PremiumBuyDialogFragment"));
    assertEquals(tracked + 1, adjustTrackedOrders());
    User stored = SharedPrefsHelper.getInstance(host.app()).getAwsUser();
    assertTrue(stored.isPremium());
    // The user started with 20, so the subscription adds 300 coins.
    assertEquals(320, stored.getCoin());
    return user;
  }

  @Test
  public void paidSubscriptionMakesPremiumWithItsCoinsHere() throws Exception {
    User user = buyPaid();
    // Without the purchase service setting, the backend copy stays non-premium and the credit is
    // local only.
    assertFalse(backend.user(user.getId()).isPremium());
  }

  @Test
  public void paidSubscriptionWithThePurchaseServiceIsCreditedByTheServer() throws Exception {
    backend.setSetting("isPurchaseServiceCall", "1");
    try {
      User user = buyPaid();
      assertTrue(backend.user(user.getId()).isPremium());
      assertEquals(320, backend.user(user.getId()).getCoin());
    } finally {
      // Resets the backend so the setting does not carry into other tests.
      backend.reset();
    }
  }
}
