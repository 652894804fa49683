/*
 * Checks the profile screen for an own girl and for other users. For Ada, revenue of 120 single
 * and 30 matching, plus 100 earned by a girl she referred, shows up as tiles and a total. Her
 * tiles open the activity time, story and reference screens. For a man, gifts sent through the
 * user controller fill a two-column grid. The campaign slides lead to the premium offer, more
 * matches or coins, depending on premium.
 */
package com.oblatro.loop.fragments.profile;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.fragments.NoMatchingCountForPremiumFragment;
import com.oblatro.loop.fragments.PaymentCoinFragment;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.UserGiftItem;
import com.oblatro.loop.process.UserController;

import org.junit.Test;

import java.time.Duration;

/** The profile: an own girl's revenue dashboard and its entries; everyone else's gifts, coins and slides. */
public class ProfileFragmentTest extends AppTest {

  @Test
  public void ownGirlSeesHerRevenueCountUpAndOpensItsScreens() {
    User girl = signedIn("owngirl", "Ada", 0);
    User referred = backendUser("owngirl", "Eda", 0);
    backend.setReferrer(referred.getId(), girl.getId());
    backend.addRevenue(girl.getId(), 120, "single");
    backend.addRevenue(girl.getId(), 30, "matching");
    backend.addRevenue(referred.getId(), 100, "single");
    launchHome();
    host.tap("constraintLayoutProfile");
    // The total is 120 + 30 + 10 = 160; the referral tile's 10 is a tenth of Eda's 100.
    host.waitFor(() -> textOf("textViewTodayRevenueValue").equals("160"), Duration.ofSeconds(5));

    assertEquals("Ada", textOf("textViewName"));
    assertEquals("160", textOf("textViewTodayRevenueValue"));
    assertEquals("120", textOf("textViewSingleRevenueValue"));
    assertEquals("30", textOf("textViewMatchingRevenueValue"));
    assertEquals("10", textOf("textViewReferenceRevenueValue"));
    assertEquals("160", textOf("textViewHakCoinRevenueValue"));

    host.tap("constraintLayoutActivityTime");
    assertTrue(shownScreen() instanceof ProfileOwnGirlActivityTimeFragment);
    host.back();
    host.tap("constraintLayoutStory");
    assertTrue(shownScreen() instanceof ProfileStoryFragment);
    host.back();
    host.tap("buttonReference");
    assertTrue(shownScreen() instanceof ProfileReferenceGirlRevenueFragment);
  }

  @Test
  public void otherUsersSeeGiftCountsCoinsAndPremiumSlides() {
    User bob = signedIn("erkek", "Bob", 40);
    User sender = backendUser("erkek", "Cem", 100);
    // Three gifts with two distinct gift numbers, 0 twice and 2 once, so the grid ends up with two
    // cells.
    gift(sender, bob, 0);
    gift(sender, bob, 0);
    gift(sender, bob, 2);
    launchHome();
    host.tap("relativeLayoutProfile");

    GridView gifts = (GridView) host.find("gridViewGift");
    assertTrue(host.waitFor(() -> gifts.getCount() == 2, Duration.ofSeconds(3)));
    assertEquals(2, gifts.getNumColumns());
    assertEquals("2", textOf("textViewCount"));
    // The coin tile shows Bob's own 40 coins, not the sender's.
    assertEquals("40", textOf("textViewCoinValue"));

    // For a non-premium user the first slide's button offers premium.
    host.tap("textViewButtonIncele");
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));
    host.back();
    host.tap("constraintLayoutCoin");
    assertTrue(shownScreen() instanceof PaymentCoinFragment);
  }

  @Test
  public void premiumUsersSlidesLeadToMoreMatchesThenCoins() {
    signedIn("erkek", "Bob", 40, true);
    launchHome();
    host.tap("relativeLayoutProfile");
    host.tap("textViewButtonIncele");
    // For a premium user the same button opens the more-matches screen instead.
    assertTrue(shownScreen() instanceof NoMatchingCountForPremiumFragment);

    host.back();
    ((RecyclerView) host.find("cardSliderViewPagerCampaign")).scrollToPosition(1);
    host.settle(Duration.ofMillis(100));
    host.tap("textViewButtonIncele");
    assertTrue(shownScreen() instanceof PaymentCoinFragment);
  }

  /** The sender gives the user gift number index, as the gift picker does. */
  private void gift(User sender, User to, int index) {
    UserGiftItem item = new UserGiftItem();
    item.setUserId(to.getId());
    // Gift models are written as the sender's id, a slash and the gift number, e.g. Cem's id
    // followed by "/2".
    item.setGiftModels(sender.getId() + "/" + index);
    answer(done -> UserController.getInstance(sender).saveUserGift(sender, item, done));
  }
}
