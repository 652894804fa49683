/*
 * Starts PushListenerService with Firebase's new-token action and token extra, as Firebase would.
 * It expects the backend to hold "token-2" for the signed-in user within three seconds, polling
 * because the upload is asynchronous.
 */
package com.oblatro.loop.messenger.fcm;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.User;

import org.junit.Test;

import java.time.Duration;

/** A new push token from Firebase (the pushes themselves: AppNotificationManagerTest). */
public class PushListenerServiceTest extends AppTest {

  @Test
  public void newTokenIsSavedForTheUser() {
    User me = signedIn("erkek", "Bob", 100);
    host.app().startService(new Intent(host.app(), PushListenerService.class)
        .setAction(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-2"));
    assertTrue(host.waitFor(() -> "token-2".equals(backend.notificationToken(me.getId())), Duration.ofSeconds(3)));
  }
}
