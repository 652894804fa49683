/*
 * Seeds two activity spans for an own girl, one and two days back, and opens her activity time
 * list. row() reads each row's date, seconds and hours, joined by spaces. Rows come newest first,
 * so today's row is at index 0 and the seeded days follow.
 */
package com.oblatro.loop.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** An own girl's time in the app, a row a day: the date, the seconds and the hours (one decimal, down). */
public class ProfileOwnGirlActivityTimeFragmentTest extends AppTest {

  @Test
  public void daysShowTheirSecondsAndHoursNewestFirst() {
    User girl = signedIn("owngirl", "Ada", 0);
    long now = System.currentTimeMillis(), day = 86_400_000L;
    // 5,399,000 ms is 5399 seconds, or 1.4997 hours, shown as 1.4 because hours are cut down to
    // one decimal.
    backend.addActivity(girl.getId(), now - 2 * day, now - 2 * day + 5_399_000L);
    // 9,000,000 ms is 9000 seconds, exactly 2.5 hours.
    backend.addActivity(girl.getId(), now - day, now - day + 9_000_000L);
    launchHome();
    host.tap("constraintLayoutProfile");
    host.tap("constraintLayoutActivityTime");

    RecyclerView rows = (RecyclerView) host.find("recyclerViewActivityTime");
    // At least three rows: today plus the two seeded days.
    assertTrue(host.waitFor(() -> rows.getChildCount() >= 3, Duration.ofSeconds(3)));
    SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy");
    assertTrue(row(0).startsWith(shown.format(new Date(now)))); // today: signed in at the start
    assertEquals(shown.format(new Date(now - day)) + " 9000 seconds 2.5 hours", row(1));
    assertEquals(shown.format(new Date(now - 2 * day)) + " 5399 seconds 1.4 hours", row(2));
  }

  private String row(int i) {
    return rowText("recyclerViewActivityTime", i, "textViewTime") + " " + rowText("recyclerViewActivityTime", i, "textViewSeconds")
        + " " + rowText("recyclerViewActivityTime", i, "textViewHours");
  }
}
