package com.oblatro.loop.activities;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.time.Duration;

/** Base of the Home screens' tests: a user who has started the app before, Home opened as a notification opens it. */
public abstract class HomeTestBase extends AppTest {

  protected SharedPrefsHelper prefs() {
    return SharedPrefsHelper.getInstance(host.app());
  }

  /** A signed-in user who started the app before (Splash stored the parameters) and answered the rating prompt. */
  protected User me(String type, int coin, boolean premium) {
    signedIn(type, "Me", coin, premium).setCountryCode("TR"); // on the server's copy, which the start stores
    prefs().saveIsCanceledRatingFlag(true);
    prefs().saveIsDeniedPermission(false);
    launchApp();
    prefs().saveInfoPopupMessage(false, "", "");
    return prefs().getAwsUser();
  }

  /** Home as a notification opens it (a new task); camera, microphone and location allowed unless asked. */
  protected HomeActivity home(boolean allowed, String... extras) {
    if (allowed) {
      shadowOf(host.app()).grantPermissions(CAMERA, RECORD_AUDIO, ACCESS_FINE_LOCATION);
    }
    host.start(com.oblatro.loop.tools.Host.putExtras(new Intent(host.app(), HomeActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), extras));
    return (HomeActivity) host.top();
  }

  /** Taps the row of a dialog's list that shows this text. */
  protected void tapRow(String dialogTag, String rowText) {
    DialogFragment dialog = (DialogFragment) ((HomeActivity) host.top()).getSupportFragmentManager().findFragmentByTag(dialogTag);
    View row = find(dialog.getDialog().getWindow().getDecorView(), rowText);
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    row.performClick();
    host.settle(Duration.ofMillis(300));
  }

  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
