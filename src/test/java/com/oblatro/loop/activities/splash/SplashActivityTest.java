/*
 * Checks where the launcher screen sends the user after fetching the backend's settings. It goes
 * to sign-in on a first start, to Home when a user is stored, and to the update dialog when the
 * backend demands a newer app. The last test changes a backend setting, so it resets the backend
 * in a finally block.
 */
package com.oblatro.loop.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.activities.signup.SignupStartActivity;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

/** The launcher screen: parameters from the backend, then the update dialog, sign-in or Home. */
public class SplashActivityTest extends AppTest {

  @Test
  public void firstStartStoresParametersAndOpensSignIn() {
    assertTrue(launchApp() instanceof SignupStartActivity);
    SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(host.app());
    // The backend's parameters supply 24 gift coin values, all kept in the preferences.
    assertEquals(24, prefs.getListGiftCoinValue().size());
    assertNotNull(prefs.getListAdminConnectyCubeId());
  }

  @Test
  public void storedUserGoesHomeWithUnpaidPremiumCancelledAndTopicsSubscribed() {
    User user = signedIn("erkek", "Rich", 100);
    // Premium is set only on the device copy; the backend record must end up not premium.
    user.setPremium(true);
    SharedPrefsHelper.getInstance(host.app()).saveAwsUser(user);
    assertTrue(launchApp() instanceof HomeActivity);
    assertEquals(user.getId(), SharedPrefsHelper.getInstance(host.app()).getAwsUser().getId());
    // The backend flag is polled for up to two seconds, as the cancel may land after Home opens.
    assertTrue(host.waitFor(() -> !backend.user(user.getId()).isPremium(), java.time.Duration.ofSeconds(2)));
    java.util.Set<String> topics = com.google.firebase.messaging.FirebaseMessaging.getInstance().getSubscribedTopics();
    // The topics include the language and the user type; the set is printed if the check fails.
    assertTrue(topics.toString(), topics.contains("english") && topics.contains("erkek"));
  }

  @Test
  public void newerMinimumVersionShowsUpdateDialogWhoseOkOpensTheStore() {
    backend.setSetting("androidMinVersion", "83");
    try {
      launchApp();
      assertTrue(host.report().contains("InfoDialogFragment [" + host.app().getString(R.string.yeniliklerimiz)));
      host.tap("buttonOk");
      assertFalse(host.report().contains("InfoDialogFragment"));
      Intent store = host.openedOutside.get(0);
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      assertTrue(store.getDataString().contains("id=com.oblatro.loop"));
    } finally {
      backend.reset();
    }
  }
}
