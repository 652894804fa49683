/*
 * Drives the sign-up wizard through its six steps in one test. At each step it first taps Continue
 * with the step incomplete to see its warning, then fills the step and moves on. The steps run in
 * a fixed order (name, birth date, gender, language, avatar, permissions), so each block depends
 * on the one before it having passed. At the end the account stored in the preferences is looked
 * up on the test backend and compared with what was entered.
 */
package com.oblatro.loop.activities.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.zhihu.matisse.Matisse;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** The six-step sign-up wizard: each step's check, the avatar picked and cropped, permissions, then Home. */
public class SignupActivityTest extends AppTest {

  @Test
  public void sixStepsEachCheckedThenAccountWithAvatarAndHome() throws Exception {
    launchApp(); // the splash stores the parameters that Home reads
    launch(SignupActivity.class);
    host.tap("buttonContinue");
    assertTrue(host.report().contains("Please enter your name."));
    host.type("editTextUsername", "Cem");
    host.tap("buttonContinue");

    host.tap("editTextBirthDate");
    // A 2015 birth date counts as not given: Continue shows the same warning as an empty field.
    host.pickDate(2015, 3, 1);
    host.tap("buttonContinue");
    assertTrue(host.report().contains("Please enter your date of birth."));
    host.tap("editTextBirthDate");
    host.pickDate(1990, 5, 20);
    host.tap("buttonContinue");

    host.tap("buttonContinue");
    assertTrue(host.report().contains("Please choose your gender."));
    host.tap("linearLayoutErkek");
    host.tap("buttonContinue");

    host.tap("constraintLayoutSelectedLanguage");
    host.tap("constraintLayoutGermany");
    host.tap("buttonContinue");

    host.tap("buttonContinue");
    assertTrue(host.report().contains("Please choose a profile photo."));
    // The avatar needs permission first. The picker's result is then faked as one 60 by 40 PNG,
    // written to the cache directory and returned by path in the Matisse selection extra.
    host.tap("imageViewAvatar");
    host.answerPermissions(true);
    File image = new File(host.app().getCacheDir(), "picked.png");
    ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", image);
    host.answer(Activity.RESULT_OK, new Intent().putStringArrayListExtra(
        Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(image.getPath()))));
    host.tap("buttonContinue");

    host.tap("constraintLayoutCamera");
    // Only the camera is granted here, so the step still refuses until the microphone is granted
    // too.
    host.answerPermissions(true);
    host.tap("buttonContinue");
    assertTrue(host.report().contains("Please allow camera and microphone access."));
    host.tap("constraintLayoutMicrophone");
    host.answerPermissions(true);
    host.tap("buttonContinue");

    assertTrue(host.waitFor(() -> host.top() instanceof HomeActivity, java.time.Duration.ofSeconds(5)));
    User stored = SharedPrefsHelper.getInstance(host.app()).getAwsUser();
    User server = backend.user(stored.getId());
    assertEquals("Cem", server.getName());
    assertEquals("DE", server.getCountryCode().toUpperCase());
    // The picked date 1990, 5, 20 reaches the backend as "20/05/1990": day first, with two-digit
    // fields.
    assertEquals("20/05/1990", server.getBirthDate());
    assertTrue(server.getProfileAvatarUrl().startsWith("file:"));
    // The chat user saved on the device carries the same ConnectyCube id that the backend holds.
    assertEquals(server.getConnectyCubeId(), (int) SharedPrefsHelper.getInstance(host.app()).getConnectyCubeUser().getId());
    assertTrue(SharedPrefsHelper.getInstance(host.app()).isLogin());
  }
}
