/*
 * Opens the coin shop from Home and checks which packages and campaign it shows, and what a
 * purchase does. The store's result is switched between unpaid and paid with storePaid, which is
 * reset in a finally block. Coins are changed on the backend after sign-in, which shows that
 * opening the shop refreshes the user from the server.
 */
package com.oblatro.loop.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

import java.time.Duration;

/** The coin shop inside Home: packages by coin level, the campaign once, buying unpaid and paid. */
public class PaymentCoinFragmentTest extends AppTest {

  /** Home's coin counter opens the shop; it refreshes the user and lists the packages. */
  private RecyclerView openShop() {
    launchApp();
    host.tap("constraintLayoutCoin");
    RecyclerView list = (RecyclerView) host.find("recyclerViewPaymentPackage");
    // The adapter is set only after the packages load, so this waits up to five seconds, then
    // settles so the first rows bind.
    assertTrue(host.waitFor(() -> list.getAdapter() != null, Duration.ofSeconds(5)));
    host.settle(Duration.ofMillis(200));
    return list;
  }

  @Test
  public void newUserSeesPackagesAndCampaignAndAnUnpaidPurchaseChangesNothing() {
    User user = signedIn("erkek", "Cem", 20);
    // The backend now has 55 coins while the device still has 20; the shop's refresh must bring 55
    // to both the counter and the stored user.
    backend.user(user.getId()).setCoin(55);
    RecyclerView list = openShop();
    assertEquals("55", textOf("textViewCoinValue"));
    assertEquals(55, SharedPrefsHelper.getInstance(host.app()).getAwsUser().getCoin());
    assertEquals(4, list.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, host.find("constraintLayoutCampaign").getVisibility());
    assertEquals("300", textOf("textViewCampaignCoinValue"));

    // While unpaid, the tap leaves the shop open, its loader hidden and the coins unchanged.
    host.tap("cardViewPackage");
    assertTrue(shownScreen() instanceof PaymentCoinFragment);
    assertEquals(View.GONE, host.find("linearLayoutLoading").getVisibility());
    assertEquals(55, SharedPrefsHelper.getInstance(host.app()).getAwsUser().getCoin());
  }

  @Test
  public void paidPackageAddsItsCoinsTracksTheRevenueAndGoesBackHome() throws Exception {
    signedIn("erkek", "Can", 20);
    openShop();
    // The tracked order count is read before the purchase, so exactly one new tracked order can be
    // checked afterwards.
    int tracked = adjustTrackedOrders();
    storePaid(true);
    try {
      host.tap("cardViewPackage");
    } finally {
      storePaid(false);
    }
    User stored = SharedPrefsHelper.getInstance(host.app()).getAwsUser();
    // The tapped package adds 100 coins to the 20 held, giving 120, and the bought total becomes
    // 100.
    assertEquals(120, stored.getCoin());
    assertEquals(100, stored.getBuyedTotalCoin());
    assertEquals(tracked + 1, adjustTrackedOrders());
    assertTrue(shownScreen() instanceof HomeFragment);
    assertEquals("120", textOf("textViewCoinValue"));
  }

  @Test
  public void buyerAboveACoinLevelGetsThatLevelsPackagesAndNoCampaign() {
    User user = signedIn("erkek", "Cenk", 20);
    // A bought total of 2000 puts the buyer in a higher level, with other prices and no campaign.
    backend.user(user.getId()).setBuyedTotalCoin(2000);
    RecyclerView list = openShop();
    assertEquals(4, list.getAdapter().getItemCount());
    assertEquals("TRY84.99", textOf("textViewPackageValue"));
    assertEquals(View.GONE, host.find("constraintLayoutCampaign").getVisibility());
  }
}
