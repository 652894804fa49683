/*
 * Prepares an own girl whose favourites were added through the user controller, opens her
 * favourites from Home, and checks listing, deleting and calling. Whether a call goes through
 * depends on her premium flag, which the helper passes when the user is created.
 */
package com.oblatro.loop.fragments;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.FavoriteItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;

import org.junit.Test;

/** An own girl's favourites: listed, called from a row, deleted (the list reloads). */
public class FavoriteFragmentTest extends AppTest {

  /**
   * Each name becomes a backend erkek with 500 coins, added to her favourites; answer waits for
   * each add before the next one.
   */
  private User ownGirlWithFavourites(boolean premium, String... names) {
    User me = signedIn("owngirl", "Ayla", 0, premium);
    for (String name : names) {
      FavoriteItem item = new FavoriteItem();
      item.setUserId(backendUser("erkek", name, 500).getId());
      answer(done -> UserController.getInstance(me).addFavorite(me, item, done));
    }
    return me;
  }

  @Test
  public void favouritesAreListedDeletedAndCalled() {
    ownGirlWithFavourites(true, "Ben", "Cem");
    launchHome();
    host.tap("constraintLayoutFavoriteOwnGirl");
    assertEquals("Ben", rowText("recyclerViewFavorite", 0, "textViewName"));
    assertEquals("Cem", rowText("recyclerViewFavorite", 1, "textViewName"));

    host.tapInRow("recyclerViewFavorite", 0, "constraintLayoutDelete");
    // The delete reloads the list, so Cem moves to row 0 and row 1 is gone.
    assertEquals("Cem", rowText("recyclerViewFavorite", 0, "textViewName"));
    assertNull(rowText("recyclerViewFavorite", 1, "textViewName"));

    host.tapInRow("recyclerViewFavorite", 0, "constraintLayoutCall");
    // ringing() gives the user being called, here the one remaining favourite.
    assertEquals("Cem", ringing().getName());
  }

  @Test
  public void withoutPremiumTheCallOffersPremium() {
    ownGirlWithFavourites(false, "Ben");
    launchHome();
    host.tap("constraintLayoutFavoriteOwnGirl");
    host.tapInRow("recyclerViewFavorite", 0, "constraintLayoutCall");
    // No call starts; the premium offer is shown instead.
    assertNull(ringing());
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));
  }
}
