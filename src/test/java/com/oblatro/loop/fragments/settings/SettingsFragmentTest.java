/*
 * Logs a man out from settings, where the payout entry is hidden for him. He lands on sign-up with
 * the chat user cleared, and a new launch opens sign-up too. A different backend account then
 * signs in through the Facebook result, and the stored user becomes that account.
 */
package com.oblatro.loop.fragments.settings;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.models.User;
import com.oblatro.loop.activities.signup.SignupStartActivity;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

/** Settings: logout, after which another account can sign in (the payout request entry is own girls' only: ProfileOwnGirlRequestMoneyFragmentTest). */
public class SettingsFragmentTest extends AppTest {

  @Test
  public void logoutOpensSignInNowAndAtTheNextStart() {
    signedIn("erkek", "Bob", 40);
    launchHome();
    host.tap("relativeLayoutProfile");
    host.tap("linearLayoutSettings");
    assertFalse(host.find("constraintLayoutRequestMoney").isShown());
    host.tap("constraintLayoutLogout");

    assertTrue(host.top() instanceof SignupStartActivity);
    assertFalse(SharedPrefsHelper.getInstance(host.app()).connectyCubeUserExists());
    // A fresh launch also starts on sign-up, so the logout outlasts the process.
    assertTrue(launchApp() instanceof SignupStartActivity);

    // another account signed in on this phone is that account, not the one logged out
    User other = backendUser("erkek", "Cy", 10);
    // The nanoTime suffix gives each run a new login provider id.
    other.setLoginProviderUserId("f-" + System.nanoTime());
    host.tap("constraintLayoutLoginFacebook");
    // Answers the Facebook login activity with that id and a first and last name.
    host.answer(Activity.RESULT_OK, new Intent().putExtra(FacebookActivity.EXTRA_ID, other.getLoginProviderUserId())
        .putExtra(FacebookActivity.EXTRA_FIRST_NAME, "Cy").putExtra(FacebookActivity.EXTRA_LAST_NAME, "Dee"));
    assertTrue(host.waitFor(() -> host.top() instanceof HomeActivity, java.time.Duration.ofSeconds(3)));
    assertEquals(other.getId(), SharedPrefsHelper.getInstance(host.app()).getAwsUser().getId());
  }
}
