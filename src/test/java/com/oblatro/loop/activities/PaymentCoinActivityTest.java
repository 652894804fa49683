/*
 * Opens the coin shop directly after launch, waits up to five seconds for its package adapter and
 * expects 4 packages. The campaign is tapped twice: first while the store refuses payment, so the
 * shop stays open, then under storePaid(true), and the finally puts the refusing store back.
 */
package com.oblatro.loop.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

import java.time.Duration;

/** The coin shop as its own screen (opened by the call warnings and the chat): the campaign bought. */
public class PaymentCoinActivityTest extends AppTest {

  @Test
  public void campaignUnpaidStaysAndPaidAddsItsCoinsAndCloses() throws Exception {
    User user = signedIn("erkek", "Ege", 20);
    launchApp();
    launch(PaymentCoinActivity.class);
    RecyclerView list = (RecyclerView) host.find("recyclerViewPaymentPackage");
    assertTrue(host.waitFor(() -> list.getAdapter() != null, Duration.ofSeconds(5)));
    assertEquals(4, list.getAdapter().getItemCount());

    host.tap("constraintLayoutCampaign");
    assertTrue(host.top() instanceof PaymentCoinActivity);
    // The paid tap turns the 20 coins held into 320 (300 added), records 300 as bought, returns to
    // Home and adds one order to the count read by adjustTrackedOrders.
    int tracked = adjustTrackedOrders();
    storePaid(true);
    try {
      host.tap("constraintLayoutCampaign");
    } finally {
      storePaid(false);
    }
    assertTrue(host.top() instanceof HomeActivity);
    User stored = SharedPrefsHelper.getInstance(host.app()).getAwsUser();
    assertEquals(320, stored.getCoin());
    assertEquals(300, stored.getBuyedTotalCoin());
    assertEquals(tracked + 1, adjustTrackedOrders());
  }
}
