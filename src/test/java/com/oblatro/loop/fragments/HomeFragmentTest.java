/*
 * Tests the own girl's two Home switches against the backend's do-not-disturb flag and its
 * matching queue. Each test starts from a reset backend, so no match is waiting, and stores
 * do-not-disturb as off before Home opens. Each 2.1-second wait lets the loop's delayed steps run
 * before the check that follows.
 */
package com.oblatro.loop.fragments;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.activities.HomeTestBase;
import com.oblatro.loop.activities.OwnGirlMatchingWaitingActivity;
import com.oblatro.loop.activities.agora.AgoraCallActivity;
import com.oblatro.loop.models.User;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/** The own girl's switches on Home: do-not-disturb and loop mode. */
public class HomeFragmentTest extends HomeTestBase {

  @Before
  public void nobodyWaits() {
    backend.reset();
  }

  private float loopAlpha() {
    // The loop container is dimmed to 0.5 alpha while do-not-disturb is on, and back to 1 when it
    // goes off.
    return host.find("constraintLayoutLoopModeMain").getAlpha();
  }

  @Test
  public void doNotDisturbIsSentAndKeepsTheLoopOff() {
    User me = me("owngirl", 0, false);
    prefs().saveIsOwnGirlRahatsizEtmeMode("0");
    home(true);
    host.tap("imageViewSwitchRahatsizEtmeMode");
    assertTrue(backend.doNotDisturb(me.getId()));
    assertEquals(0.5f, loopAlpha(), 0.01);
    // With do-not-disturb on, switching the loop on opens nothing, and Home stays on top.
    host.tap("imageViewSwitchLoopMode");
    host.later(Duration.ofMillis(2100));
    assertTrue(host.top() instanceof HomeActivity);

    host.tap("imageViewSwitchRahatsizEtmeMode");
    assertFalse(backend.doNotDisturb(me.getId()));
    assertEquals(1f, loopAlpha(), 0.01);
  }

  @Test
  public void loopModeReopensTheWaitingScreenAfterEachCallUntilSwitchedOff() {
    me("owngirl", 0, false);
    prefs().saveIsOwnGirlRahatsizEtmeMode("0");
    home(true);
    // Bob is queued as the match that the waiting screen's poll will find.
    backend.match(backendUser("erkek", "Bob", 100).getId());
    host.tap("imageViewSwitchLoopMode");
    host.later(Duration.ofMillis(2100));
    assertTrue(host.waitFor(() -> host.top() instanceof AgoraCallActivity, Duration.ofSeconds(2))); // the poll found Bob
    host.later(Duration.ofMillis(2100));
    assertTrue(host.top() instanceof AgoraCallActivity); // Home stayed stopped under the call: no second waiting screen

    // Ending the call lets Home resume; with loop mode still on, the waiting screen reopens after
    // the delay.
    host.top().finish();
    host.settle(Duration.ofMillis(300));
    host.later(Duration.ofMillis(2100));
    assertTrue(host.top() instanceof OwnGirlMatchingWaitingActivity);
    // Switching the loop off from the waiting screen returns to Home.
    host.tap("imageViewSwitchLoopMode");
    host.later(Duration.ofMillis(2100));
    assertTrue(host.top() instanceof HomeActivity);
  }
}
