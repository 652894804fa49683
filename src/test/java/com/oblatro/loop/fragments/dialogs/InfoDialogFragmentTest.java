package com.oblatro.loop.fragments.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.signup.SignupStartActivity;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

/** The info dialog other screens show: title, message, OK; a forced one stays on OK. */
public class InfoDialogFragmentTest extends AppTest {

  @Test
  public void okClosesTheDialogAndTellsTheCallerUnlessForcedToStay() {
    AppCompatActivity screen = (AppCompatActivity) launch(SignupStartActivity.class);
    AtomicInteger oks = new AtomicInteger();
    InfoDialogFragment.newInstance("Heads up", "Something changed", oks::incrementAndGet)
        .show(screen.getSupportFragmentManager(), "info");
    host.settle(java.time.Duration.ofMillis(100));
    assertTrue(host.report().contains("InfoDialogFragment [Heads up, Something changed, OK]"));
    host.tap("buttonOk");
    assertEquals(1, oks.get());
    assertFalse(host.report().contains("InfoDialogFragment"));

    InfoDialogFragment.newInstance("Update", "Please update", true, oks::incrementAndGet)
        .show(screen.getSupportFragmentManager(), "forced");
    host.settle(java.time.Duration.ofMillis(100));
    host.tap("buttonOk");
    assertEquals(2, oks.get());
    assertTrue(host.report().contains("InfoDialogFragment [Update, Please update, OK]"));
  }
}
