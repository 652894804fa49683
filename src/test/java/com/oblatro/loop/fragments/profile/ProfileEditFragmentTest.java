/*
 * Reaches profile edit through editing(), which stores a man with gender "e" and country "gb",
 * opens home with a chat session and taps into edit. Changing the avatar takes a permission grant
 * on the first tap and a second tap to open the picker. pick() feeds the picker's result back as a
 * selection path. A successful update returns to the profile and writes the name to the backend,
 * the stored chat user and the chat server. Failures keep the edit screen and show a snackbar or
 * toast.
 */
package com.oblatro.loop.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.connectycube.core.ConnectycubeSessionManager;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.zhihu.matisse.Matisse;

import org.junit.Test;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** Profile edit: avatar picked, cropped, compressed and uploaded, the name, and their checks. */
public class ProfileEditFragmentTest extends AppTest {

  @Test
  public void newAvatarAndNameAreUploadedAndSaved() {
    User bob = editing();
    // The stored codes "e" and "gb" are shown as Male and United Kingdom.
    assertEquals("Male", textOf("editTextGender"));
    assertEquals("United Kingdom", textOf("editTextCountry"));

    host.tap("imageViewAvatar");
    // The first tap only asks for permissions; the picker opens on the tap after they are granted.
    assertTrue(host.report().contains("asks permissions"));
    host.answerPermissions(true);
    host.tap("imageViewAvatar");
    pick(new File("src/main/res/drawable/premium_slide_3.png"));
    host.tap("textViewChangeName");
    host.type("editTextName", "Robert");
    host.tap("buttonUpdate");

    assertTrue(host.waitFor(() -> shownScreen() instanceof ProfileFragment, Duration.ofSeconds(5)));
    assertEquals("Robert", textOf("textViewName"));
    User saved = backend.user(bob.getId());
    assertEquals("Robert", saved.getName());
    // The saved avatar URL points at a file on disk, so the uploaded image exists there.
    assertTrue(new File(android.net.Uri.parse(saved.getProfileAvatarUrl()).getPath()).isFile());
    ConnectycubeUser cube = SharedPrefsHelper.getInstance(host.app()).getConnectyCubeUser();
    // The chat user stored on the device gets the same avatar URL as the backend.
    assertEquals(saved.getProfileAvatarUrl(), cube.getAvatar());
  }

  @Test
  public void newNameAloneIsSavedThenSentToTheChatAccount() {
    User bob = editing();
    host.tap("textViewChangeName");
    host.type("editTextName", "Robert");
    host.tap("buttonUpdate");

    assertTrue(host.waitFor(() -> shownScreen() instanceof ProfileFragment, Duration.ofSeconds(5)));
    assertEquals("Robert", backend.user(bob.getId()).getName());
    ConnectycubeUser cube = SharedPrefsHelper.getInstance(host.app()).getConnectyCubeUser();
    assertEquals("Robert", cube.getFullName());
    // Reads the chat server's copy of the user by login, which is the app user's id.
    assertEquals("Robert", host.chat(ConnectycubeUsers.getUserByLogin(bob.getId())).getFullName());
  }

  @Test
  public void emptyNameFailedCropAndFailedUploadShowTheirMessages() {
    editing();
    host.tap("textViewChangeName");
    host.type("editTextName", "");
    host.tap("buttonUpdate");
    // An empty name is stopped with a snackbar before anything is sent.
    assertTrue(host.report().contains("snackbar: Please enter your name."));

    host.type("editTextName", "Bob");
    File gone = new File("target/no-such-avatar.jpg"); // removed before the crop reads it
    host.tap("imageViewAvatar");
    host.answerPermissions(true);
    host.tap("imageViewAvatar");
    // A path with no file makes the crop fail, which shows as a toast naming that file.
    pick(gone);
    String seen = host.report();
    assertTrue(seen, seen.contains("toast: ") && seen.contains("no-such-avatar.jpg"));

    host.tap("imageViewAvatar");
    pick(new File("src/main/res/drawable/premium_slide_3.png"));
    ConnectycubeSessionManager.getInstance().setUserId(null); // the chat server's session ended
    // With no chat session the upload fails, so a snackbar appears and the edit screen stays.
    host.tap("buttonUpdate");
    host.settle(Duration.ofMillis(300));
    assertTrue(host.report().contains("snackbar: Something went wrong"));
    assertTrue(shownScreen() instanceof ProfileEditFragment);
  }

  /** A signed-in user with a chat account, on the profile edit screen. */
  private User editing() {
    User bob = signedIn("erkek", "Bob", 40);
    bob.setGender("e");
    bob.setCountryCode("gb");
    // Saves the changed gender and country locally before the screens read them.
    SharedPrefsHelper.getInstance(host.app()).saveAwsUser(bob);
    launchHome();
    // The chat session lets the update reach the chat account, as the name test checks.
    chatSession();
    host.tap("relativeLayoutProfile");
    host.tap("imageViewEdit");
    return bob;
  }

  private void pick(File image) {
    ArrayList<String> paths = new ArrayList<>();
    paths.add(image.getAbsolutePath());
    // Answers the picker activity as the picker library returns a selection: a list of absolute
    // paths under its result key.
    host.answer(Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
  }
}
