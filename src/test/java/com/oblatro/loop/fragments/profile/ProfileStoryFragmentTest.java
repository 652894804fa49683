/*
 * Tests an own girl's story list, reached through stories(), which opens home with a chat session
 * and taps into the list from profile. Adding a story opens the system content picker, and the
 * chosen video goes to a preview. Sending it for review returns to the list with a second cell
 * marked Pending and a backend story with status code "0". Deleting a seeded story empties the
 * backend's list.
 */
package com.oblatro.loop.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.AppTest;
import com.oblatro.loop.R;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** An own girl's stories: a picked video previewed and sent for review; a story deleted. */
public class ProfileStoryFragmentTest extends AppTest {

  @Test
  public void pickedVideoIsUploadedAndWaitsForReview() throws Exception {
    User ada = signedIn("owngirl", "Ada", 0);
    File video = File.createTempFile("clip", ".mp4");
    // A 4096-byte file, so the uploaded copy's size can be compared.
    Files.write(video.toPath(), new byte[4096]);
    stories();
    host.tap("constraintLayoutStory"); // the first cell adds one
    assertEquals(Intent.ACTION_GET_CONTENT, host.openedOutside.get(0).getAction());
    host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    assertTrue(shownScreen() instanceof ProfileStoryPreviewFragment);
    host.settle(Duration.ofMillis(1000)); // watching it
    host.tap("constraintLayoutSendApproval");

    assertTrue(host.waitFor(() -> shownScreen() instanceof ProfileStoryFragment, Duration.ofSeconds(3)));
    RecyclerView list = shownScreen().getView().findViewById(R.id.recyclerViewStory);
    // Two cells: the add cell and the new story.
    assertTrue(host.waitFor(() -> list.getChildCount() == 2, Duration.ofSeconds(3)));
    assertEquals("Pending", ((TextView) list.getChildAt(1).findViewById(R.id.textViewStatu)).getText().toString());
    OwnGirlVideoProcess sent = backend.stories(ada.getId()).get(0);
    assertEquals("0", sent.getStatuCode());
    // The uploaded file keeps all 4096 bytes of the picked video.
    assertEquals(4096, new File(Uri.parse(sent.getUrl()).getPath()).length());
  }

  @Test
  public void storyIsDeleted() {
    User ada = signedIn("owngirl", "Ada", 0);
    backend.addStory(ada.getId(), new File("src/main/res/drawable/premium_slide_3.png").toURI().toString(), null, "1");
    stories();
    host.tap("constraintLayoutStory", 2);
    host.tap("constraintLayoutDelete");

    assertTrue(host.waitFor(() -> shownScreen() instanceof ProfileStoryFragment, Duration.ofSeconds(3)));
    assertTrue(backend.stories(ada.getId()).isEmpty());
  }

  private void stories() {
    launchHome();
    chatSession();
    host.tap("constraintLayoutProfile");
    host.tap("constraintLayoutStory");
  }
}
