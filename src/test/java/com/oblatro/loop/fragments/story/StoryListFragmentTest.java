/*
 * Seeds a story for a girl on a reset backend and opens the story grid as a premium man with 100
 * coins. Tapping a story opens the full-screen preview with her name, puts a player in the media
 * container and hides the thumbnail. Its call button rings her. The second test leaves the grid
 * before the stories arrive and expects home to stay.
 */
package com.oblatro.loop.fragments.story;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.fragments.HomeFragment;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

/** Stories: the grid, the full-screen player it opens, and a call from a story. */
public class StoryListFragmentTest extends AppTest {

  /**
   * One local file URI, used as both the story's media and its thumbnail.
   */
  static final String CLIP = new File("src/main/res/drawable/premium_slide_3.png").toURI().toString();

  @Test
  public void storyFromTheGridPlaysAndItsCallRings() {
    backend.reset(); // only this test's stories are live
    User ada = backendUser("owngirl", "Ada", 0);
    backend.addStory(ada.getId(), CLIP, CLIP, "1");
    signedIn("erkek", "Bob", 100, true);
    launchHome();
    host.tap("relativeLayoutStory");
    assertTrue(host.waitFor(() -> ((RecyclerView) host.find("recyclerViewStory")).getChildCount() > 0, Duration.ofSeconds(3)));
    host.tap("constraintLayoutStory");

    assertTrue(shownScreen() instanceof StoryPreviewMainFragment);
    assertEquals("Ada", textOf("textViewName"));
    assertTrue(host.waitFor(() -> ((ViewGroup) host.find("mediaContainer")).getChildAt(0) instanceof PlayerView,
        Duration.ofSeconds(3)));
    // Once the player is in place, the thumbnail is hidden.
    assertEquals(View.GONE, host.find("imageViewThumbnail").getVisibility());

    host.tap("linearLayoutCall");
    // ringing() gives the user being called, which must be Ada.
    assertEquals(ada.getId(), ringing().getId());
  }

  @Test
  public void leavingBeforeTheStoriesArriveKeepsHome() {
    backend.reset(); // only this test's stories are live
    backend.addStory(backendUser("owngirl", "Ada", 0).getId(), CLIP, CLIP, "1");
    signedIn("erkek", "Bob", 100, true);
    launchHome();
    synchronized (backend) { // the server answers only after the user went back
      host.tap("relativeLayoutStory");
      host.back();
      host.settle(Duration.ofSeconds(1)); // the screen is gone
    }
    // After the lock is released, the late answer must not move the app away from home.
    host.settle(Duration.ofMillis(300));
    assertTrue(shownScreen() instanceof HomeFragment);
  }
}
