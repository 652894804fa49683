/*
 * Tests AttachmentPreviewActivity. Tapping an image attachment in a chat opens it with the
 * picture's path in EXTRA_URL, the picture then loads into image_view, and Up returns to the chat.
 * Launched without an address, it shows the default image icon.
 */
package com.oblatro.loop.messenger;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.oblatro.loop.R;
import com.oblatro.loop.models.User;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.time.Duration;

/** The full-size picture of an image message. */
public class AttachmentPreviewActivityTest extends ChatTestBase {

  private ImageView picture() {
    return (ImageView) host.find("image_view");
  }

  @Test
  public void imageMessageOpensItsPictureAndUpGoesBack() {
    // A real PNG from the project's resources is used as the message value, so the picture can be
    // loaded from disk.
    String picture = new File("src/main/res/drawable/ic_image_black_24dp.png").getAbsolutePath();
    User me = signedIn("erkek", "Bob", 100);
    openChat(message(backendUser("kiz", "Gina", 0), me, "image", picture));
    host.tap("image_view_attachment");
    assertTrue(host.top() instanceof AttachmentPreviewActivity);
    assertEquals(picture, host.top().getIntent().getStringExtra(AttachmentPreviewActivityKt.EXTRA_URL));
    // The picture loads asynchronously, so the test polls for a drawable for up to three seconds.
    assertTrue(host.waitFor(() -> picture().getDrawable() != null, Duration.ofSeconds(3)));

    // android.R.id.home is the menu id of the Up button in the action bar.
    host.top().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    host.settle(Duration.ofMillis(300));
    assertTrue(host.top() instanceof ChatMessageNewActivity);
  }

  @Test
  public void withoutAnAddressThePlaceholderShows() {
    // The activity is launched with no extra, so EXTRA_URL is absent.
    launch(AttachmentPreviewActivity.class);
    assertNotNull(picture().getDrawable());
    assertEquals(R.drawable.ic_image_black_24dp, icon("image_view"));
  }
}
