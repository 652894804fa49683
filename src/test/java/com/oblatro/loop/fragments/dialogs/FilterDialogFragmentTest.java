/*
 * Saves the filter twice with the same man. While he is not premium, saving swaps the filter
 * dialog for the premium offer. Once the stored user is premium, saving closes the dialog and
 * leaves only the home activity.
 */
package com.oblatro.loop.fragments.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.activities.HomeTestBase;

import org.junit.Test;

/** The filter: saving is for premium users; others are offered premium. */
public class FilterDialogFragmentTest extends HomeTestBase {

  @Test
  public void saveOffersPremiumToOthersAndClosesForPremium() {
    me("erkek", 40, false);
    home(true);
    host.tap("relativeLayoutFilter");
    host.tap("imageViewKadin");
    host.tap("buttonSave");
    String seen = host.report();
    assertTrue(seen.contains("dialog: PremiumBuyDialogFragment") && !seen.contains("FilterDialogFragment"));
    host.back();

    // Premium is set only in the locally stored copy of the user, not on the backend.
    com.oblatro.loop.models.User me = prefs().getAwsUser();
    me.setPremium(true);
    prefs().saveAwsUser(me);
    host.tap("relativeLayoutFilter");
    host.tap("imageViewIkisi");
    host.tap("buttonSave");
    assertEquals("activity: HomeActivity", host.report());
  }
}
