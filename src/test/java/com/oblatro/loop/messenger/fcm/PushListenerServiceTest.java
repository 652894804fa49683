package com.oblatro.loop.messenger.fcm;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.oblatro.loop.messenger.ChatTestBase;
import com.oblatro.loop.messenger.data.AppDatabase;
import com.oblatro.loop.models.MessageDialogItem;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;

/** Pushes as Firebase delivers them: a chat message (the local chat store), a new token. */
public class PushListenerServiceTest extends ChatTestBase {

  private int storedChatUsers() {
    try (Cursor c = AppDatabase.Companion.getInstance(host.app()).getOpenHelper().getReadableDatabase().query("SELECT login FROM users")) {
      return c.getCount();
    }
  }

  @Test
  public void chatPushMakesTheLocalChatStoreAndTheOpenedChatClearsItsNotification() {
    User me = signedIn("erkek", "Bob", 100);
    MessageDialogItem dialog = message(backendUser("kiz", "Gina", 0), me, "text", "Hi Bob");
    launchHome();
    push("dialog_id", dialog.getId(), "message_id", "m1", "message", "Gina: Hi Bob");
    // the notification looks its dialog up in the chat store, made then with its users from the bundled file
    assertTrue(host.waitFor(() -> storedChatUsers() == 2, Duration.ofSeconds(3)));

    host.openNotification();
    assertTrue(host.waitFor(() -> textOf("chat_message_name").equals("Gina"), Duration.ofSeconds(2)));
    assertNull(notification(dialog.getId().hashCode()));
  }

  @Test
  public void newTokenIsSavedForTheUser() {
    User me = signedIn("erkek", "Bob", 100);
    host.app().startService(new Intent(host.app(), PushListenerService.class)
        .setAction(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-2"));
    assertTrue(host.waitFor(() -> "token-2".equals(backend.notificationToken(me.getId())), Duration.ofSeconds(3)));
  }
}
