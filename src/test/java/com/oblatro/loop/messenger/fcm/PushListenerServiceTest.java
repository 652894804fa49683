package com.oblatro.loop.messenger.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.database.Cursor;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.oblatro.loop.messenger.ChatMessageNewActivity;
import com.oblatro.loop.messenger.ChatTestBase;
import com.oblatro.loop.messenger.data.AppDatabase;
import com.oblatro.loop.models.MessageDialogItem;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;

/** Pushes as Firebase delivers them: chat messages, calls, plain notifications, a new token. */
public class PushListenerServiceTest extends ChatTestBase {

  private int storedChatUsers() {
    try (Cursor c = AppDatabase.Companion.getInstance(host.app()).getOpenHelper().getReadableDatabase().query("SELECT login FROM users")) {
      return c.getCount();
    }
  }

  @Test
  public void chatPushShowsAReplyableNotificationThatOpensTheChat() {
    User me = signedIn("erkek", "Bob", 100);
    MessageDialogItem dialog = message(backendUser("kiz", "Gina", 0), me, "text", "Hi Bob");
    launchHome();
    push("dialog_id", dialog.getId(), "message_id", "m1", "message", "Gina: Hi Bob");
    Notification shown = notification(dialog.getId().hashCode());
    // no chat of that id stored on the phone: titled with the dialog id
    assertEquals(dialog.getId(), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Gina: Hi Bob", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals("key_reply", shown.actions[0].getRemoteInputs()[0].getResultKey());
    // the chat store, made for that look-up, got its users from the bundled file
    assertTrue(host.waitFor(() -> storedChatUsers() == 2, Duration.ofSeconds(3)));

    host.openNotification();
    assertTrue(host.report(), host.top() instanceof ChatMessageNewActivity);
    assertTrue(host.waitFor(() -> textOf("chat_message_name").equals("Gina"), Duration.ofSeconds(2)));
    assertNull(notification(dialog.getId().hashCode()));
  }

  @Test
  public void callPushRingsOnlyWhileTheAppIsNotOnScreen() {
    signedIn("kiz", "Eve", 0);
    String[] call = {"notifType", "calling", "message", "Bob is calling", "targetAwsUserId", "u-bob",
        "targetAwsUserConnectyCubeId", "4242", "targetAwsUserCoin", "500", "targetAwsUserName", "Bob",
        "targetAwsUserBuyedTotalCoin", "0"};
    push(call);
    Notification ringing = notification(140);
    assertNotNull(ringing);
    assertTrue(ringing.actions.length >= 2);

    launchHome();
    host.app().getSystemService(android.app.NotificationManager.class).cancelAll();
    push(call);
    assertNull(notification(140));
  }

  @Test
  public void notificationOnlyPushShowsTheGeneralNotification() {
    signedIn("erkek", "Bob", 100);
    push("gcm.notification.title", "Loop", "gcm.notification.body", "New users are waiting");
    assertEquals("New users are waiting", notification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
  }

  @Test
  public void newTokenIsSavedForTheUser() {
    User me = signedIn("erkek", "Bob", 100);
    host.app().startService(new Intent(host.app(), PushListenerService.class)
        .setAction(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-2"));
    assertTrue(host.waitFor(() -> "token-2".equals(backend.notificationToken(me.getId())), Duration.ofSeconds(3)));
  }
}
