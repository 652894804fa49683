/*
 * Fills the friend list of a premium erkek or an own girl through the user controller, opens it
 * from Home, and checks the rows and the call button. Two failures before ringing are covered. Too
 * few coins show a warning, and leaving the screen before the server answers starts nothing.
 */
package com.oblatro.loop.fragments;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.FriendshipItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;

import org.junit.Test;

import java.time.Duration;

/** Home's "my friends": the friends of each user type, each row filled from the friend's user, call from a row. */
public class MyFriendsFragmentTest extends AppTest {

  /**
   * Each friendship goes from me toward a friend, waiting on the callback before the next one.
   */
  private void befriend(User me, User... friends) {
    for (User f : friends) {
      FriendshipItem item = new FriendshipItem();
      item.setTargetUserId(f.getId());
      answer(done -> UserController.getInstance(me).addFriend(me, item, done));
    }
  }

  @Test
  public void friendsAreListedByNameAndCalledFromTheirRow() {
    User me = signedIn("erkek", "Ali", 500, true);
    User ayla = backendUser("owngirl", "Ayla", 0);
    User bea = backendUser("kiz", "Bea", 0);
    // The rows follow the order in which the friends were added: Ayla, then Bea.
    befriend(me, ayla, bea);
    launchHome();
    host.tap("constraintLayoutMyFriends");
    assertEquals("Ayla", rowText("recyclerViewMyFriends", 0, "textViewName"));
    assertEquals("Bea", rowText("recyclerViewMyFriends", 1, "textViewName"));

    host.tapInRow("recyclerViewMyFriends", 1, "constraintLayoutCall");
    // Row 1 calls Bea, matched by id rather than by name.
    assertEquals(bea.getId(), ringing().getId());
  }

  @Test
  public void anOwnGirlSeesTheMenWhoAddedHer() {
    User me = signedIn("owngirl", "Ayla", 0);
    // The men add her, so her list shows them even though she added nobody.
    befriend(backendUser("erkek", "Ben", 500), me);
    befriend(backendUser("erkek", "Cem", 500), me);
    launchHome();
    host.tap("constraintLayoutMyFriendsOwnGirl");
    assertEquals("Ben", rowText("recyclerViewMyFriends", 0, "textViewName"));
    assertEquals("Cem", rowText("recyclerViewMyFriends", 1, "textViewName"));
  }

  @Test
  public void tooFewCoinsWarnsInsteadOfCalling() {
    // With 149 coins the call is refused; the other tests use 500, which is enough.
    User me = signedIn("erkek", "Ali", 149, true);
    befriend(me, backendUser("owngirl", "Ayla", 0));
    launchHome();
    host.tap("constraintLayoutMyFriends");
    host.tapInRow("recyclerViewMyFriends", 0, "constraintLayoutCall");
    assertNull(ringing());
    assertTrue(host.report().contains("WarningDialogFragment"));
  }

  @Test
  public void leavingBeforeTheCallIsAllowedStartsNoCall() {
    User me = signedIn("erkek", "Ali", 500, true);
    befriend(me, backendUser("kiz", "Bea", 0));
    launchHome();
    host.tap("constraintLayoutMyFriends");
    // Holding the backend's lock delays its reply until this block ends.
    synchronized (backend) { // the server answers only after the user went back
      host.tapInRow("recyclerViewMyFriends", 0, "constraintLayoutCall");
      host.back();
      host.settle(Duration.ofSeconds(1)); // the screen is gone
    }
    // The held reply arrives here, after the screen has closed, and must not start a call.
    host.settle(Duration.ofMillis(300));
    assertNull(ringing());
  }
}
