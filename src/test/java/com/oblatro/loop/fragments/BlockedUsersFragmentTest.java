/*
 * Blocks two users through the user controller before Home opens, then checks the blocked list and
 * its unblock confirmation. Answering No leaves the list as it was. Answering Yes unblocks the row
 * and fetches the list again, so the remaining user moves up.
 */
package com.oblatro.loop.fragments;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;

import org.junit.Test;

/** Blocked users: listed by name; unblocked only after Yes, then the list is fetched again. */
public class BlockedUsersFragmentTest extends AppTest {

  @Test
  public void unblockAsksFirstThenReloadsTheList() {
    User me = signedIn("erkek", "Ali", 500);
    for (String name : new String[] {"Cem", "Dan"}) {
      BlockedUserItem item = new BlockedUserItem();
      item.setBlockedUserId(backendUser("kiz", name, 0).getId());
      // answer waits for the controller's callback, so both blocks exist before the list loads.
      answer(done -> UserController.getInstance(me).blockUser(me, item, done));
    }
    launchHome();
    host.tap("constraintLayoutBlockedUserErkek");
    assertEquals("Cem", rowText("recyclerViewBlockedUsers", 0, "textViewName"));
    assertEquals("Dan", rowText("recyclerViewBlockedUsers", 1, "textViewName"));

    host.tapInRow("recyclerViewBlockedUsers", 0, "linearLayoutUnblocked");
    host.tap("buttonNo");
    // After No both rows remain, with Dan still second.
    assertEquals("Dan", rowText("recyclerViewBlockedUsers", 1, "textViewName"));

    host.tapInRow("recyclerViewBlockedUsers", 0, "linearLayoutUnblocked");
    host.tap("buttonYes");
    assertEquals("Dan", rowText("recyclerViewBlockedUsers", 0, "textViewName"));
    // Row 1 is now empty, which rowText reports as null.
    assertNull(rowText("recyclerViewBlockedUsers", 1, "textViewName"));
  }
}
