/*
 * Drives the task award package screen of a signed-in own girl through the host and backend that
 * AppTest provides. One test starts a package and checks its details and the rows of its week,
 * then has the backend record revenue and reopens the screen to see the progress filled. The other
 * two start package "1" on the server before the tap, so the tap is refused. They check the
 * warning, what OK reloads, and that no warning appears once she has left the screen.
 */
package com.oblatro.loop.fragments.taskaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;

import org.junit.Test;

import java.time.Duration;

/** An own girl's task award packages: the list, starting one, its week and today's progress. */
public class OwnGirlTaskAwardPackagesFragmentTest extends AppTest {

  @Test
  public void startedPackageShowsItsWeekThenTodaysLimitReached() {
    User girl = signedIn("owngirl", "Ada", 0);
    launchHome();
    host.tap("constraintLayoutTaskAwardPackage");
    assertEquals(" 100 gold", textOf("textViewGirisOdulleriValue"));
    assertEquals(" 120 gold", textOf("textViewKazanilacakOdulValue"));
    // The values checked next belong to the package this tap starts: a 300-gold total, with day
    // rewards running from +30 on the first row to +90 on the seventh.
    host.tap("buttonGiris", 2);

    assertEquals("Login task: 300 gold coins collected.", textOf("textViewTaskAwardPackageInfo"));
    assertEquals("0 / 300", textOf("textViewTaskAwardRevenue"));
    assertEquals("+30", textOf("textViewRevenueCoinValue1"));
    assertEquals("+90", textOf("textViewRevenueCoinValue7"));
    // Only day one is marked current; day two's status icon stays hidden until that day is
    // reached.
    assertEquals(R.drawable.ic_current, icon("imageViewRevenueCoinStatu1"));
    assertEquals(View.GONE, host.find("imageViewRevenueCoinStatu2").getVisibility());

    // Revenue of 300 equals the package total, so after reopening, 300 of 300 is 100 percent: the
    // day-one icon becomes a tick and the ratio bar's weight is 100.
    backend.addRevenue(girl.getId(), 300, "single");
    host.back();
    host.tap("constraintLayoutTaskAwardPackage");
    assertEquals("300 / 300", textOf("textViewTaskAwardRevenue"));
    assertEquals(R.drawable.ic_tick, icon("imageViewRevenueCoinStatu1"));
    assertEquals(100f, ((LinearLayout.LayoutParams) host.find("constraintLayoutRatio").getLayoutParams()).weight, 0f);
  }

  @Test
  public void refusedStartWarnsAndOkShowsWhatTheServerHas() {
    User girl = signedIn("owngirl", "Ada", 0);
    launchHome();
    host.tap("constraintLayoutTaskAwardPackage");
    // meanwhile package 1 was started on another phone of hers
    answer(done -> UserController.getInstance(girl).startTaskAwardRevenue(girl, "1", done));
    host.tap("buttonGiris", 2);

    String seen = host.report();
    assertTrue(seen, seen.contains("WarningDialogFragment [") && seen.contains("Something went wrong"));
    host.tap("buttonOk");
    // After OK the screen shows what the server holds, 0 of 100, and the loading overlay is hidden
    // again.
    assertEquals("0 / 100", textOf("textViewTaskAwardRevenue"));
    assertEquals(View.GONE, host.find("linearLayoutLoading").getVisibility());
  }

  @Test
  public void leavingBeforeARefusedStartShowsNoWarning() {
    User girl = signedIn("owngirl", "Ada", 0);
    launchHome();
    host.tap("constraintLayoutTaskAwardPackage");
    answer(done -> UserController.getInstance(girl).startTaskAwardRevenue(girl, "1", done));
    synchronized (backend) { // the server answers only after she went back
      host.tap("buttonGiris", 2);
      host.back();
      host.settle(Duration.ofSeconds(1)); // the screen is gone
    }
    // Once the backend is released, the refused answer can arrive, but no screen is left to show
    // it, so the report must name no warning dialog.
    host.settle(Duration.ofMillis(300));
    assertFalse(host.report().contains("WarningDialogFragment"));
  }
}
