/*
 * Exercises the final sign-up screen, reached after a sign-in the backend does not know. The
 * signed-in user is handed over through CachePot before the activity starts. Complete is then
 * tapped with each field missing in turn: name, then gender, then birth date. Once all pass, Home
 * opens and the backend record keeps the sign-in's provider id alongside the entered data.
 */
package com.oblatro.loop.activities.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.connectycube.core.ConnectycubeSessionManager;
import com.github.kimkevin.cachepot.CachePot;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

import java.time.Duration;

/** The last sign-up step after an unknown sign-in: name, gender and age checked, then the account and Home. */
public class SignupLastStepActivityTest extends AppTest {

  @Test
  public void checksNameGenderAndAgeThenSignsUpWithChatUserAndGoesHome() {
    launchApp(); // the splash stores the parameters that Home reads
    User signIn = new User();
    signIn.setName("Ada");
    signIn.setLoginProviderType("g");
    // The nano time keeps the provider id unique, so no earlier run's account matches it.
    signIn.setLoginProviderUserId("g-" + System.nanoTime());
    // Pushed before launch, since the screen takes its sign-in user from this CachePot key.
    CachePot.getInstance().push("SignupAwsUser", signIn);
    launch(SignupLastStepActivity.class);

    host.type("editTextUsername", "");
    host.tap("buttonComplete");
    assertTrue(host.report().contains("Please enter your name."));
    host.type("editTextUsername", "Ada King");
    host.tap("buttonComplete");
    assertTrue(host.report().contains("Please choose your gender."));
    // Choosing this layout is stored on the server as matching type "kiz".
    host.tap("linearLayoutKadin");
    host.tap("editTextBirthDate");
    // As in the wizard, a 2015 date is refused with the missing-date warning.
    host.pickDate(2015, 3, 1);
    host.tap("buttonComplete");
    assertTrue(host.report().contains("Please enter your date of birth."));
    host.tap("editTextBirthDate");
    host.pickDate(1995, 3, 1);
    host.tap("buttonComplete");

    assertTrue(host.waitFor(() -> host.top() instanceof HomeActivity, Duration.ofSeconds(3)));
    User stored = SharedPrefsHelper.getInstance(host.app()).getAwsUser();
    User server = backend.user(stored.getId());
    assertEquals("Ada King", server.getName());
    assertEquals("kiz", server.getMatchingUserType());
    assertEquals(signIn.getLoginProviderUserId(), server.getLoginProviderUserId());
    // the chat user was created, its id given to the backend, and it is signed in
    assertTrue(server.getConnectyCubeId() > 0);
    assertEquals(server.getConnectyCubeId(), (int) ConnectycubeSessionManager.getInstance().getUserId());
    assertTrue(SharedPrefsHelper.getInstance(host.app()).isLogin());
  }
}
