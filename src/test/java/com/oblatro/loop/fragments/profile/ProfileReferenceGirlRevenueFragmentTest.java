package com.oblatro.loop.fragments.profile;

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

    assertTrue(host.waitFor(() -> text("textViewTodayRevenue").equals("50"), Duration.ofSeconds(3)));
    assertEquals("50", text("textViewMonthRevenue"));
    host.tap("constraintLayoutMain");
    assertTrue(screen() instanceof ProfileFragment);
    assertEquals("Eda", text("textViewName"));
    assertTrue(host.waitFor(() -> text("textViewTodayRevenueValue").equals("50"), Duration.ofSeconds(5)));

    backend.addRevenue(eda.getId(), 25, "single");
    host.back();
    assertTrue(screen() instanceof ProfileReferenceGirlRevenueFragment);
    assertEquals("50", text("textViewTodayRevenue")); // the list kept from the first visit

  }
}
