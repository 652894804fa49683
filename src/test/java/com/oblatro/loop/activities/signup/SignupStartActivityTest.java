/*
 * Covers the sign-in screen in three ways: the two links in its agreement text, a Google answer
 * for an account the backend lacks, and a Facebook answer for one it has. The provider screens are
 * not run. The test checks that the right one opened, feeds it a result intent, then waits for the
 * app to route on it.
 */
package com.oblatro.loop.activities.signup;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

/** The sign-in screen: agreement links, Google and Facebook sign-in, then Home or the last sign-up step. */
public class SignupStartActivityTest extends AppTest {

  @Test
  public void agreementLinksOpenPrivacyPolicyAndEula() {
    launch(SignupStartActivity.class);
    // Each tapped link is recorded in openedOutside in order, so index 0 is the privacy policy and
    // index 1 the EULA.
    host.tapLink("textViewAggreement", "Privacy Policy");
    host.tapLink("textViewAggreement", "EULA");
    assertEquals("http://www.company.example/privacy.html", host.openedOutside.get(0).getDataString());
    assertEquals("http://www.company.example/eula.html", host.openedOutside.get(1).getDataString());
  }

  @Test
  public void unknownGoogleAccountGoesToLastStepWithItsName() {
    launch(SignupStartActivity.class);
    host.tap("constraintLayoutLoginGoogle");
    assertTrue(host.top() instanceof SignInHubActivity);
    // A fresh nano-time id ensures the backend knows no such account.
    host.answer(Activity.RESULT_OK, new Intent().putExtra(SignInHubActivity.EXTRA_ID, "g-" + System.nanoTime())
        .putExtra(SignInHubActivity.EXTRA_DISPLAY_NAME, "Ada Lovelace").putExtra(SignInHubActivity.EXTRA_ID_TOKEN, "t"));
    assertTrue(host.waitFor(() -> host.top() instanceof SignupLastStepActivity, java.time.Duration.ofSeconds(3)));
    // The Google display name is carried into the last step's name field.
    assertEquals("Ada Lovelace", textOf("editTextUsername"));
  }

  @Test
  public void knownFacebookAccountGoesHomeSignedIn() {
    User known = backendUser("erkek", "Cy Dee", 10);
    // This unique id is what the Facebook answer returns, so the sign-in matches the known user.
    known.setLoginProviderUserId("f-" + System.nanoTime());
    // Starting through the splash with no stored user lands on the sign-in screen.
    launchApp();
    host.tap("constraintLayoutLoginFacebook");
    assertTrue(host.top() instanceof FacebookActivity);
    host.answer(Activity.RESULT_OK, new Intent().putExtra(FacebookActivity.EXTRA_ID, known.getLoginProviderUserId())
        .putExtra(FacebookActivity.EXTRA_FIRST_NAME, "Cy").putExtra(FacebookActivity.EXTRA_LAST_NAME, "Dee"));
    assertTrue(host.waitFor(() -> host.top() instanceof HomeActivity, java.time.Duration.ofSeconds(3)));
    SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(host.app());
    assertEquals(known.getId(), prefs.getAwsUser().getId());
    assertTrue(prefs.isLogin());
    // The notification token kept on the device has been sent to the backend for this user.
    assertEquals(prefs.getUserNotificationToken(), backend.notificationToken(known.getId()));
  }
}
