/*
 * Tests replies typed into a chat message notification. A push with dialog_id posts a notification
 * whose id is the hash of the dialog id. Replying sends the text to that dialog through
 * ConnectycubeRestChatService, under the current chat session's user, and then adds a "you" line
 * to the notification. Without a session, an error is reported, nothing is sent, and the
 * notification keeps its single line.
 */
package com.oblatro.loop.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.app.NotificationCompat;

import com.connectycube.chat.ConnectycubeRestChatService;
import com.connectycube.chat.model.ConnectycubeChatMessage;
import com.connectycube.core.ConnectycubeSessionManager;
import com.oblatro.loop.R;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** A reply typed into a chat notification: sent to the dialog over the chat service, then shown in it. */
public class SendFastReplyMessageServiceTest extends ChatTestBase {
  /**
   * A new dialog id for each test instance keeps messages and notifications from other runs apart.
   */
  private final String dialogId = "d-reply-" + System.nanoTime();

  @After
  public void closeSession() {
    // The session manager is a shared singleton, so the user id set by chatSession is cleared
    // after each test.
    ConnectycubeSessionManager.getInstance().setUserId(null);
  }

  private List<NotificationCompat.MessagingStyle.Message> linesShown() {
    // The notification is looked up by the dialog id's hash code, the id it was posted under.
    return NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(host.notification(dialogId.hashCode())).getMessages();
  }

  @Test
  public void replyIsSentToTheDialogAndAddedToTheNotification() {
    signedIn("erkek", "Bob", 100);
    chatSession();
    host.push("dialog_id", dialogId, "message_id", "m1", "message", "Gina: Hi Bob");
    host.replyToNotification("On my way");

    List<ConnectycubeChatMessage> sent = ConnectycubeRestChatService.getDialogMessages(dialogId);
    assertEquals("On my way", sent.get(0).getBody());
    // The reply is sent as the user of the current chat session.
    assertEquals(ConnectycubeSessionManager.getInstance().getUserId(), sent.get(0).getSenderId());
    String you = host.app().getString(R.string.you_format, "On my way");
    // The push's line plus the reply make two lines; the reply is added asynchronously, so the
    // test polls.
    assertTrue(host.waitFor(() -> linesShown().size() == 2, Duration.ofSeconds(3)));
    assertEquals(you, linesShown().get(1).getText().toString());
  }

  @Test
  public void withoutAChatSessionTheReplyFailsAndTheNotificationStays() {
    signedIn("erkek", "Bob", 100);
    host.push("dialog_id", dialogId, "message_id", "m1", "message", "Gina: Hi Bob");
    host.replyToNotification("On my way");
    assertTrue(host.report().contains(host.app().getString(R.string.error_sending_message)));
    assertTrue(ConnectycubeRestChatService.getDialogMessages(dialogId).isEmpty());
    host.settle(Duration.ofMillis(200));
    assertEquals(1, linesShown().size());
  }
}
