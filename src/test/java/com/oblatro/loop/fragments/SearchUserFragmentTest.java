/*
 * Searches for users by reference code from a premium erkek's search screen, adds the found ones
 * as friends and calls one. It also covers an empty code, a code matching nobody, and a target
 * held by a calling lock, who is reported busy.
 */
package com.oblatro.loop.fragments;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;

import org.junit.Test;

/** Home's search: a user found by reference code (the ConnectyCube id), added as friend, called. */
public class SearchUserFragmentTest extends AppTest {

  private User premiumErkek() {
    // Premium with 500 coins, so calls from search are not refused for money.
    User me = signedIn("erkek", "Ali", 500, true);
    launchHome();
    host.tap("constraintLayoutSearchUser");
    return me;
  }

  private void search(String code) {
    host.type("editTextReferenceCode", code);
    host.tap("imageButtonSearch");
  }

  @Test
  public void foundUsersAreAddedAsFriendsAndCalled() {
    User ayla = backendUser("owngirl", "Ayla", 0);
    User bea = backendUser("kiz", "Bea", 0);
    premiumErkek();
    for (User u : new User[] {ayla, bea}) {
      // The code typed is the target's ConnectyCube id as a decimal string.
      search(String.valueOf(u.getConnectyCubeId()));
      assertEquals(u.getName(), textOf("textViewName"));
      host.tap("constraintLayoutAddToFriend");
      assertTrue(host.report().contains(host.app().getString(R.string.add_friend_successfull)));
    }
    // The last user found is still shown, so adding Bea a second time reports that the friendship
    // already exists.
    host.tap("constraintLayoutAddToFriend");
    assertTrue(host.report().contains(host.app().getString(R.string.add_friend_already_exists)));

    host.tap("constraintLayoutCall");
    assertEquals(bea.getId(), ringing().getId());
  }

  @Test
  public void emptyOrUnknownCodeFindsNobodyAndABusyUserIsNotCalled() {
    User cem = backendUser("erkek", "Cem", 500);
    User dan = backendUser("owngirl", "Dan", 0);
    premiumErkek();
    host.tap("imageButtonSearch");
    assertTrue(host.report().contains(host.app().getString(R.string.reference_code_not_blank)));
    // This code matches no user, so the result card stays hidden.
    search("1");
    assertFalse(host.find("linearLayoutUser").isShown());

    // Cem is in a call with Dan: the calling lock is refused
    SpecialCallInputModel lock = new SpecialCallInputModel();
    lock.setTargetUserId(cem.getId());
    lock.setCallingSource("search");
    // The lock is saved for Dan with Cem as target and source "search"; answer waits until it is
    // stored.
    answer(done -> UserController.getInstance(dan).saveCallingLock(dan, lock, done));
    search(String.valueOf(cem.getConnectyCubeId()));
    host.tap("constraintLayoutCall");
    assertNull(ringing());
    // The busy message names the target, formatted from its string resource.
    assertTrue(host.report().contains(host.app().getString(R.string.busy_user_warning_message, "Cem")));
  }
}
