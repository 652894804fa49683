/*
 * Opens a call screen directly, with the extras its ringing screen would pass, then works its
 * report dialog. A report with chosen reasons closes the dialog and stores a blocked-user entry
 * whose flags match the toggles; the entries are read back through the user controller. For a user
 * the server does not have, the report fails and the general error shows, unless the dialog was
 * closed before the reply arrived.
 */
package com.oblatro.loop.fragments.dialogs;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.ImageView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.agora.AgoraVideoActivity;
import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The report dialog of a call: its toggles, the report (which blocks the user), the error on failure. */
public class BlockUserDialogFragmentTest extends AppTest {

  /** The call screen as the ringing screen opens it, then its report button. */
  private void reportDuringACallWith(User target) {
    // The channel is the target's ConnectyCube id prefixed with "c-", and the peer is that id
    // alone; the target goes in as a Parcelable.
    host.start(new Intent(host.app(), AgoraVideoActivity.class)
        .putExtra("key-calling-channel", "c-" + target.getConnectyCubeId())
        .putExtra("key-calling-peer", String.valueOf(target.getConnectyCubeId()))
        .putExtra("fakeVideoUrl", "")
        .putExtra("targetAwsUser", (Parcelable) target));
    host.tap("emergency_dialog_gif_layout"); // the binding's constraintLayoutBlockUser
  }

  @Test
  public void reportsSendTheChosenReasonsAndBlock() {
    User me = signedIn("owngirl", "Ayla", 0);
    User ben = backendUser("erkek", "Ben", 500);
    User cem = backendUser("erkek", "Cem", 500);
    launchHome();
    reportDuringACallWith(ben);
    host.tap("constraintLayoutSpam");
    // A second tap turns Spam off again.
    host.tap("constraintLayoutSpam");
    host.tap("constraintLayoutUygunsuzIcerik");
    host.tap("constraintLayoutEngelle");
    // Toggles that are off show the nottok icon, toggles that are on show the ok icon.
    assertEquals(R.drawable.ic_nottok_white, icon("imageViewSpam"));
    assertEquals(R.drawable.ic_ok_white, icon("imageViewUygunsuzIcerik"));
    host.tap("buttonBildir");
    // Sending the report closes the dialog.
    assertFalse(host.report().contains("BlockUserDialogFragment"));

    reportDuringACallWith(cem);
    host.tap("constraintLayoutSpam");
    // Only Spam is chosen here, so the second entry has Engelle off.
    host.tap("buttonBildir");

    @SuppressWarnings("unchecked")
    List<BlockedUserItem> blocked = (List<BlockedUserItem>) answer(done -> UserController.getInstance(me).getBlockedUsers(me, done));
    assertEquals(2, blocked.size());
    assertEquals(ben.getId(), blocked.get(0).getBlockedUserId());
    assertTrue(blocked.get(0).isSelectUygunsuzIcerik() && !blocked.get(0).isSelectSpam() && blocked.get(0).isSelectEngelle());
    assertTrue(blocked.get(1).isSelectSpam() && !blocked.get(1).isSelectUygunsuzIcerik() && !blocked.get(1).isSelectEngelle());
  }

  @Test
  public void aFailedReportShowsTheErrorAndCloses() {
    signedIn("owngirl", "Ayla", 0);
    User gone = new User(); // an account the server no longer has
    gone.setId("gone-" + System.nanoTime());
    gone.setName("Gone");
    gone.setConnectyCubeId(2999);
    launchHome();
    reportDuringACallWith(gone);
    host.tap("buttonBildir");
    String seen = host.report();
    // The failure shows the general error and still closes the dialog.
    assertTrue(seen.contains(host.app().getString(R.string.general_error)));
    assertFalse(seen.contains("BlockUserDialogFragment"));
  }

  @Test
  public void aReportClosedBeforeTheAnswerShowsNothing() {
    signedIn("owngirl", "Ayla", 0);
    User gone = new User(); // the server refuses the report
    gone.setId("gone-" + System.nanoTime());
    gone.setName("Gone");
    gone.setConnectyCubeId(2998);
    launchHome();
    reportDuringACallWith(gone);
    synchronized (backend) { // the server answers only after the close
      host.tap("buttonBildir");
      // The dialog closes while the failing reply is held back, so the reply later finds no dialog
      // to show on.
      host.tap("imageViewClose");
    }
    host.settle(Duration.ofMillis(300));
    // No error appears once the reply arrives after the close.
    assertFalse(host.report().contains(host.app().getString(R.string.general_error)));
  }
}
