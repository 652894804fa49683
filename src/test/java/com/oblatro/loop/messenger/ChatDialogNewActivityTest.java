/*
 * Each test seeds a dialog on the backend with ChatTestBase.message before the list opens. One
 * test has the peer's phone send over RTM and expects the row's last message to change without
 * reopening the list. One lists matched users and checks that a tap reuses an existing dialog or
 * creates a new one. One opens the list from a message push and expects Home beneath it.
 */
package com.oblatro.loop.messenger;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.oblatro.loop.models.MessageDialogItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.tools.Peer;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The dialog list from Home's messages button: the server's dialogs, live messages, matched users. */
public class ChatDialogNewActivityTest extends ChatTestBase {

  private void openList() {
    launchHome();
    host.tap("relativeLayoutMessages");
    // host.report() is the assertion message, so a failure shows what is on top instead of the
    // list.
    assertTrue(host.report(), host.top() instanceof ChatDialogNewActivity);
  }

  @Test
  public void listShowsTheDialogsTakesALiveMessageAndOpensTheChat() {
    User me = signedIn("erkek", "Bob", 100);
    User gina = backendUser("kiz", "Gina", 0);
    message(gina, me, "text", "Hi Bob");
    // The peer connects before the list opens, so its later message arrives while the list is
    // shown.
    Peer phone = peer(gina);
    openList();
    assertEquals("Gina", rowText("chats_recycler_view", 0, "name_text_viw"));
    assertEquals("Hi Bob", rowText("chats_recycler_view", 0, "last_message_text_view"));

    phone.say(me, "Are you there?");
    host.settle(Duration.ofMillis(200));
    assertEquals("Are you there?", rowText("chats_recycler_view", 0, "last_message_text_view"));

    host.tapInRow("chats_recycler_view", 0, "constraintLayoutMain");
    assertTrue(host.top() instanceof ChatMessageNewActivity);
    assertEquals("Gina", textOf("chat_message_name"));
  }

  @Test
  public void matchedUserOpensTheirDialogOrAFirstMessageStartsOne() {
    User me = signedIn("erkek", "Bob", 100);
    User gina = backendUser("kiz", "Gina", 0);
    User eve = backendUser("kiz", "Eve", 0);
    message(gina, me, "text", "Hi Bob");
    // Gina is added first and Eve second to the signed-in user's matched ids; Gina already has a
    // dialog and Eve has none, so row 1 is Eve.
    me.getListMatchedUserId().addAll(List.of(gina.getId(), eve.getId()));
    openList();
    assertEquals("Eve", rowText("recyclerViewMatchedUser", 1, "textViewName"));

    host.tapInRow("recyclerViewMatchedUser", 0, "relativeLayoutUser");
    assertEquals("Gina", textOf("chat_message_name"));
    host.back();
    // Opening Gina's chat created no new dialog: there is still exactly one.
    assertEquals(1, dialogsOf(me).size());

    host.tapInRow("recyclerViewMatchedUser", 1, "relativeLayoutUser");
    assertEquals("Eve", textOf("chat_message_name"));
    // Opening Eve's chat creates a dialog, which comes first in the list, with "-" as its first
    // message.
    MessageDialogItem made = dialogsOf(me).get(0);
    assertEquals(eve.getId(), made.getTargetUserId());
    assertEquals("-", made.getListMessage().get(0).getMessageValue());
  }

  @Test
  public void messagesPushOpensTheListOverHome() {
    User me = signedIn("erkek", "Bob", 100);
    message(backendUser("kiz", "Gina", 0), me, "text", "Hi Bob");
    launchHome();
    // The push carries screen=message; opening its notification must land on the list with Home
    // kept below it.
    host.push("message", "Gina wrote to you", "screen", "message", "title", "Loop");
    host.openNotification();
    assertTrue(host.report(), host.top() instanceof ChatDialogNewActivity);
    assertEquals("Gina", rowText("chats_recycler_view", 0, "name_text_viw"));
    host.back();
    assertTrue(host.top() instanceof com.oblatro.loop.activities.HomeActivity);
  }
}
