/*
 * Drives Home through the helpers of HomeTestBase. Each test sets up the signed-in user with me,
 * then adjusts stored preferences, the fake backend or the CachePot cache. It starts Home with
 * home and checks the visible panels, the dialog names in host.report, the backend's stored state
 * or the intents sent outside the app. home(false) leaves permissions ungranted, so the permission
 * prompts appear and host.answerPermissions decides them, while home(true) grants camera,
 * microphone and location first. Tests that change a backend setting undo it with backend.reset in
 * a finally block, so later tests see the defaults.
 */
package com.oblatro.loop.activities;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.kimkevin.cachepot.CachePot;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.agora.AgoraCallActivity;
import com.oblatro.loop.activities.signup.SignupStartActivity;
import com.oblatro.loop.fragments.MatchingFragment;
import com.oblatro.loop.fragments.MyFriendsFragment;
import com.oblatro.loop.fragments.NoMatchingCountForPremiumFragment;
import com.oblatro.loop.fragments.PaymentCoinFragment;
import com.oblatro.loop.fragments.SearchUserFragment;
import com.oblatro.loop.fragments.profile.ProfileEditFragment;
import com.oblatro.loop.fragments.profile.ProfileFragment;
import com.oblatro.loop.fragments.settings.SettingsFragment;
import com.oblatro.loop.fragments.story.StoryListFragment;
import com.oblatro.loop.messenger.ChatDialogNewActivity;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.UserLocation;
import com.oblatro.loop.models.matching.MatchingModelOutput;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SharedPrefsHelperKotlin;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Home: start-up for each user type, permissions and location, prompts, deep links, rewarded ad, the matching screen. */
public class HomeActivityTest extends HomeTestBase {

  @Test
  public void startUpShowsTheMainPanelAndFetchesGiftValuesAndPopularUsers() {
    // The popularUserCount setting is raised for this test only, and the finally block resets the
    // backend so other tests keep the default.
    backend.setSetting("popularUserCount", 10_000);
    try {
      User girl = backendUser("owngirl", "Ayla", 0);
      me("erkek", 70, false);
      // An empty stored gift-value list and a current popular-user data version of "7" set the
      // starting point. After the start, the list holds 24 entries and the old version equals "7",
      // which shows that the start fetched gift values and recorded the version it loaded.
      prefs().saveListGiftCoinValue(Collections.emptyList());
      prefs().saveDataVersionPopularUser("7");
      HomeActivity home = home(true);
      assertEquals(View.VISIBLE, home.findViewById(R.id.constraintLayoutMain).getVisibility());
      assertEquals(View.GONE, home.findViewById(R.id.constraintLayoutOwnGirl).getVisibility());
      assertEquals("70", textOf("textViewCoinValue"));
      assertEquals(24, prefs().getListGiftCoinValue().size());
      // The popular users are read through the Kotlin prefs helper rather than prefs(), and the
      // list must contain the girl created on the backend.
      List<User> cached = SharedPrefsHelperKotlin.Companion.getInstance(host.app()).getPopularUserList().getListUser();
      assertTrue(cached.stream().anyMatch(u -> u.getId().equals(girl.getId())));
      assertEquals("7", prefs().getDataVersionPopularUserOld());
    } finally {
      backend.reset();
    }
  }

  @Test
  public void ownGirlHomeShowsTheOwnGirlPanel() {
    me("owngirl", 0, false);
    HomeActivity home = home(true);
    assertEquals(View.VISIBLE, home.findViewById(R.id.constraintLayoutOwnGirl).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.constraintLayoutMain).getVisibility());
    // The camera-filter area answers with an InfoDialogFragment.
    host.tap("constraintLayoutCameraFilter");
    assertTrue(host.report().contains("InfoDialogFragment"));
  }

  @Test
  public void deniedTwiceSendsToSettingsAndTheNextStartWarnsAtOnce() {
    me("erkek", 40, false);
    // Order of steps: the first buttonOk accepts the app's own explanation, and the first denial
    // brings PermissionWarningDialogFragment. Its OK asks again, the second denial stores the
    // denied flag, and the next OK opens the app's details page in system settings.
    home(false);
    host.tap("buttonOk");
    host.answerPermissions(false);
    assertTrue(host.report().contains("PermissionWarningDialogFragment"));
    host.tap("buttonOk");
    host.answerPermissions(false);
    assertTrue(prefs().isDeniedPermission());
    host.tap("buttonOk");
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.openedOutside.get(0).getAction());

    // On a new start with the flag already stored, the warning shows at once and its OK goes
    // straight to settings, which makes the second outside intent.
    home(false);
    assertTrue(host.report().contains("PermissionWarningDialogFragment"));
    host.tap("buttonOk");
    assertEquals(2, host.openedOutside.size());
  }

  @Test
  public void grantedLocationIsUploadedOnceWithItsAddress() {
    User user = me("erkek", 40, false);
    home(false);
    host.tap("buttonOk");
    host.answerPermissions(true);
    // The first fix is uploaded with its address line and country code, and the postal code, never
    // set on this Address, arrives as "0".
    Address place = new Address(Locale.US);
    place.setLatitude(41.03);
    place.setLongitude(28.98);
    place.setAddressLine(0, "Istiklal Cd. 1, Istanbul");
    place.setCountryCode("TR");
    host.locate(place);
    UserLocation sent = backend.location(user.getId());
    assertEquals("Istiklal Cd. 1, Istanbul", sent.getAddress());
    assertEquals("TR", sent.getUlkeKodu());
    assertEquals("0", sent.getPostaKodu());

    // A second fix at latitude 40.0 leaves the stored latitude at 41.03, so only the first
    // location is sent while this Home stays open.
    place.setLatitude(40.0);
    host.locate(place);
    assertEquals(41.03, backend.location(user.getId()).getLatitude(), 0.001);
  }

  @Test
  public void infoPopupComesFirstElseTheRatingPromptEveryFifthStart() {
    me("erkek", 40, false);
    // An enabled info popup comes first, and its dialog text starts with the title "News" and then
    // the message.
    prefs().saveInfoPopupMessage(true, "Maintenance tonight", "News");
    home(true);
    assertTrue(host.report().contains("InfoDialogFragment [News, Maintenance tonight"));

    prefs().saveInfoPopupMessage(false, "", "");
    prefs().saveIsCanceledRatingFlag(false);
    // With the popup off and the rating flag cleared, the splash count is stepped up until it
    // leaves remainder 4 when divided by 5; from 7, for example, the loop stops at 9. The start at
    // that count shows no rating prompt, and the start after one more increment does.
    while (prefs().getOpenedSplashCount() % 5 != 4) {
      prefs().incrementOpenedSplashCount();
    }
    home(true);
    assertFalse(host.report().contains("RatingDialogFragment"));
    prefs().incrementOpenedSplashCount();
    home(true);
    assertTrue(host.report().contains("RatingDialogFragment"));
    // Rate marks the user as rated on the backend and opens a store link that carries the app's
    // package id.
    host.tap("buttonRate");
    assertTrue(backend.user(prefs().getAwsUser().getId()).isGivedRating());
    assertTrue(host.openedOutside.get(0).getDataString().contains("id=com.oblatro.loop"));
  }

  @Test
  public void coinWarningAfterACallOffersPremiumOrTheCoinShop() {
    User user = me("erkek", 5, false);
    // The "isShowCoinWarning" entry is pushed before each start to make Home show the coin
    // warning. Its OK leads to the premium dialog for a user who has bought nothing, and to the
    // coin shop once buyedTotalCoin is 100.
    CachePot.getInstance().push("isShowCoinWarning", "1");
    home(true);
    host.tap("buttonOk");
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));

    user.setBuyedTotalCoin(100);
    prefs().saveAwsUser(user);
    CachePot.getInstance().push("isShowCoinWarning", "1");
    home(true);
    host.tap("buttonOk");
    assertTrue(shownScreen() instanceof PaymentCoinFragment);
  }

  @Test
  public void notificationScreenOpensItsScreen() {
    me("erkek", 40, false);
    // The story list setting is switched on before the loop, so the "story" row runs with the
    // story list enabled.
    prefs().saveIsShowStoryList("1");
    // Each row pairs a "screen" extra with either the fragment class Home must show or the dialog
    // name expected in the report.
    Object[][] links = {{"search", SearchUserFragment.class}, {"buycoins", PaymentCoinFragment.class},
        {"friends", MyFriendsFragment.class}, {"profile", ProfileFragment.class}, {"story", StoryListFragment.class},
        {"filter_gender", "FilterDialogFragment"}, {"popular", "PopularUsersDialogFragment"},
        {"premium", "PremiumBuyDialogFragment"}};
    for (Object[] link : links) {
      // Each link restarts Home as a new, cleared task, so every check starts from a fresh
      // activity.
      home(true, "screen", (String) link[0], "message", "hi");
      if (link[1] instanceof Class) {
        assertEquals(link[1], shownScreen().getClass());
      } else {
        assertTrue(host.report().contains((String) link[1]));
      }
    }
    // "startmatching" leaves Home on its own home fragment, which is matched by its simple name.
    home(true, "screen", "startmatching");
    assertEquals("HomeFragment", shownScreen().getClass().getSimpleName());
  }

  @Test
  public void rewardedAdPaysCoinsAfterTheInfoQuestionAndCountsTheDay() {
    User user = me("erkek", 40, false);
    // With the ads info popup on, tapping the reward animation first asks a yes/no question. Yes
    // leads to the reward stored as the string "10", so the backend coin goes from 40 to 50 and
    // the daily count rises by one.
    prefs().saveIsShowAdsInfoPopup(true);
    prefs().saveRewardedCoin("10");
    int watched = prefs().getDailyRewardedAdCount();
    home(true);
    host.tap("lottieRewardAds");
    assertTrue(host.report().contains("YesNoDialogFragment"));
    host.tap("buttonYes");
    assertTrue(host.report().contains("RewardCompletedDialogFragment [Reward received, +10"));
    assertEquals(50, backend.user(user.getId()).getCoin());
    assertEquals(watched + 1, prefs().getDailyRewardedAdCount());
    // The on-screen counter is checked only after the completion dialog is closed with OK.
    host.tap("buttonOk");
    assertEquals("50", textOf("textViewCoinValue"));
  }

  /** Nothing in the app calls this listener method: the matching screen is opened by it alone. */
  @Test
  public void startButtonOpensTheMatchingScreen() {
    me("erkek", 40, true);
    // The listener is called directly on the returned activity, and the 100 ms settle lets the
    // fragment transaction run before the shown screen is checked.
    home(true).onStartButtonClicked();
    host.settle(java.time.Duration.ofMillis(100));
    assertEquals(MatchingFragment.class, shownScreen().getClass());
  }
}
