package com.oblatro.loop.fragments.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.signup.SignupStartActivity;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

/** Settings: logout (the payout request entry is own girls' only: ProfileOwnGirlRequestMoneyFragmentTest). */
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
    assertTrue(launchApp() instanceof SignupStartActivity);
  }
}
