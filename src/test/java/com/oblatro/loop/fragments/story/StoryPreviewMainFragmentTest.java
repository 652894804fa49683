package com.oblatro.loop.fragments.story;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;

/** Calls from a story that don't go through, and the player opened without the grid. */
public class StoryPreviewMainFragmentTest extends AppTest {

  @Test
  public void withoutTheGridThePlayerOpensAndAGirlIsToldOwnGirlsAreNotForHer() {
    backend.reset(); // only this test's stories are live
    User ada = backendUser("owngirl", "Ada", 0);
    backend.addStory(ada.getId(), StoryListFragmentTest.CLIP, StoryListFragmentTest.CLIP, "1");
    backend.setSetting("isShowStoryList", "0");
    try {
      signedIn("kiz", "Sue", 0);
      launchHome();
      host.tap("relativeLayoutStory");
      assertTrue(shownScreen() instanceof StoryPreviewMainFragment);
      host.tap("linearLayoutCall");
      String seen = host.report();
      assertTrue(seen, seen.contains("InfoDialogFragment") && seen.contains("Ada"));
    } finally {
      backend.reset();
    }
  }

  @Test
  public void usersWithoutPremiumAreOfferedIt() {
    backend.reset(); // only this test's stories are live
    User ada = backendUser("owngirl", "Ada", 0);
    backend.addStory(ada.getId(), StoryListFragmentTest.CLIP, StoryListFragmentTest.CLIP, "1");
    signedIn("erkek", "Bob", 100);
    launchHome();
    host.tap("relativeLayoutStory");
    host.tap("constraintLayoutStory");
    host.tap("linearLayoutCall");
    assertTrue(host.report().contains("PremiumBuyDialogFragment"));
  }

  @Test
  public void aStoryOfNoKnownTypeIsBusyForAGirl() {
    backend.reset(); // only this test's stories are live
    User ada = backendUser("owngirl", "Ada", 0);
    backend.addStory(ada.getId(), StoryListFragmentTest.CLIP, StoryListFragmentTest.CLIP, "1").setMatchingUserType(null);
    signedIn("kiz", "Sue", 0, true);
    launchHome();
    host.tap("relativeLayoutStory");
    host.tap("constraintLayoutStory");
    host.tap("linearLayoutCall");
    String seen = host.report();
    assertTrue(seen, seen.contains(host.app().getString(R.string.busy_user_warning_title)));
  }

  @Test
  public void goingBackAsTheCallIsAllowedStartsNoCall() {
    backend.reset(); // only this test's stories are live
    User ada = backendUser("owngirl", "Ada", 0);
    backend.addStory(ada.getId(), StoryListFragmentTest.CLIP, StoryListFragmentTest.CLIP, "1");
    signedIn("erkek", "Bob", 500, true);
    launchHome();
    host.tap("relativeLayoutStory");
    host.tap("constraintLayoutStory");
    synchronized (backend) { // the server answers only after the user went back
      host.tap("linearLayoutCall");
      host.top().onBackPressed(); // the answer comes as the story slides out
    }
    host.settle(Duration.ofMillis(300));
    assertNull(ringing());
  }
}
