/*
 * Ada refers Eda, who earns 50 coins. Ada's reference screen lists Eda with 50 for today and for
 * the month. Tapping Eda's row opens her profile with the same 50. Revenue Eda earns afterwards is
 * not picked up when going back.
 */
package com.oblatro.loop.fragments.profile;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;

/** The girls an own girl referred, with their revenue; a row opens that girl's profile. */
public class ProfileReferenceGirlRevenueFragmentTest extends AppTest {

  @Test
  public void referredGirlsRevenueAndTheirProfile() {
    User ada = signedIn("owngirl", "Ada", 0);
    User eda = backendUser("owngirl", "Eda", 0);
    backend.setReferrer(eda.getId(), ada.getId());
    backend.addRevenue(eda.getId(), 50, "single");
    launchHome();
    host.tap("constraintLayoutProfile");
    host.tap("buttonReference");

    assertTrue(host.waitFor(() -> textOf("textViewTodayRevenue").equals("50"), Duration.ofSeconds(3)));
    assertEquals("50", textOf("textViewMonthRevenue"));
    host.tap("constraintLayoutMain");
    assertTrue(shownScreen() instanceof ProfileFragment);
    assertEquals("Eda", textOf("textViewName"));
    assertTrue(host.waitFor(() -> textOf("textViewTodayRevenueValue").equals("50"), Duration.ofSeconds(5)));

    // 25 more coins would show as 75 if the list were fetched again.
    backend.addRevenue(eda.getId(), 25, "single");
    host.back();
    assertTrue(shownScreen() instanceof ProfileReferenceGirlRevenueFragment);
    assertEquals("50", textOf("textViewTodayRevenue")); // the list kept from the first visit

  }
}
