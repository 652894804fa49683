/*
 * Each test posts data pushes with host.push, reads the resulting notification by its id, and
 * fires its content intent as a tap would. Chat notifications use the dialog id's hash as their id
 * and gather messages in a messaging style. Screen and purchase notifications use id 1, call and
 * fake-call notifications 222, and the passive mode service 120. For a screen push, a man's tap
 * reaches HomeActivity with the push's extras and a woman's reaches the SplashActivity launcher;
 * own girls get no fake-call notification at all.
 */
package com.oblatro.loop.messenger.helpers;

import static com.oblatro.loop.tools.Host.backendUser;
import static com.oblatro.loop.tools.Host.text;
import static com.oblatro.loop.tools.Host.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.database.Cursor;

import androidx.core.app.NotificationCompat;

import com.github.kimkevin.cachepot.CachePot;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.activities.agora.AgoraCallActivity;
import com.oblatro.loop.activities.splash.SplashActivity;
import com.oblatro.loop.messenger.ChatMessageNewActivity;
import com.oblatro.loop.messenger.ChatTestBase;
import com.oblatro.loop.messenger.data.AppDatabase;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.matching.MatchingModelOutput;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;

import java.time.Duration;

/** Pushes the app turns into notifications (chat, screen, fake call, purchase, call) and what a tap opens. */
public class AppNotificationManagerTest extends ChatTestBase {

  private void open(Notification n) {
    // Fires the content intent with no fill-in intent, just as tapping the notification does.
    host.send(n.contentIntent, null);
  }

  private int storedChatUsers() {
    // Counts the rows of the users table in the chat database.
    try (Cursor c = AppDatabase.Companion.getInstance(host.app()).getOpenHelper().getReadableDatabase().query("SELECT login FROM users")) {
      return c.getCount();
    }
  }

  @Test
  public void chatMessagesGatherInTheirDialogsNotificationWhichOpensTheChat() {
    User bob = usedBefore("erkek", "Bob");
    User zoe = backendUser("owngirl", "Zoe", 0);
    zoe.setProfileAvatarUrl("https://media.example/zoe.png");
    backend.user(bob.getId()).setProfileAvatarUrl("https://media.example/bob.png");
    String id = message(zoe, bob, "text", "hi Bob").getId();
    host.push("message_id", "m1", "dialog_id", id, "message", "hi Bob");
    // A second push for the same dialog lands in the same notification as a second line, shown in
    // the English text the test expects.
    host.push("message_id", "m2", "dialog_id", id, "message", "Zoe size bir hediye gönderdi.");
    Notification n = host.notification(id.hashCode());
    // The notification's title is the dialog id itself.
    assertEquals(id, title(n));
    NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n);
    assertEquals(2, style.getMessages().size());
    assertEquals("Zoe sent you a gift.", style.getMessages().get(1).getText().toString());
    assertEquals("Reply", n.actions[0].title.toString());
    // the notification looks its dialog up in the chat store, made then with its users from the bundled file
    assertTrue(host.waitFor(() -> storedChatUsers() == 2, Duration.ofSeconds(3)));

    open(n);
    assertTrue(host.report(), host.top() instanceof ChatMessageNewActivity);
    assertEquals(id, host.top().getIntent().getStringExtra("chat_id"));
    assertTrue(host.waitFor(() -> textOf("chat_message_name").equals("Zoe"), Duration.ofSeconds(2)));
    // Opening the chat removes its notification.
    assertNull(host.notification(id.hashCode()));
  }

  @Test
  public void screenNotificationOpensThatScreenForMenAndTheLauncherForOthers() {
    usedBefore("erkek", "Bob");
    host.push("message", "New friends!", "screen", "friends", "title", "Loop news");
    Notification n = host.notification(1);
    assertEquals("Loop news", title(n));
    open(n);
    assertTrue(host.top() instanceof HomeActivity);
    // The screen value from the push is passed through in Home's intent.
    assertEquals("friends", host.top().getIntent().getStringExtra("screen"));

    signedIn("kiz", "Kim", 0);
    host.push("message", "New friends!", "screen", "friends", "title", "Loop news");
    // For a woman, the same push opens SplashActivity instead; the saved intent is read without
    // firing it.
    Intent opens = shadowOf(host.notification(1).contentIntent).getSavedIntents()[0];
    assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
  }

  @Test
  public void fakeCallRingsAsAnIncomingCallOpeningHomeButNeverForOwnGirls() {
    usedBefore("erkek", "Bob");
    host.push("fake_call", "1", "userId", "55", "connectyCubeId", "77", "name", "Fay",
        "videoUrl", "https://media.example/fay.mp4", "message", "Fay is calling you");
    Notification n = host.notification(222);
    assertEquals("Incoming call", title(n));
    // Fake calls use id 222 on the calls channel.
    assertEquals("notifications_channel_calls", n.getChannelId());
    open(n);
    assertTrue(host.top() instanceof HomeActivity);
    assertEquals(1, host.top().getIntent().getIntExtra("fake_call", 0));
    assertTrue(host.find("linearLayoutSpinKitForNotifIncomingCall").isShown());
    assertNull(host.notification(222));
    // The fake caller is handed to Home through CachePot under the key MatchingModelOutput, typed
    // fakeuser, with the push's ids parsed into numbers.
    MatchingModelOutput fake = (MatchingModelOutput) CachePot.getInstance().pop("MatchingModelOutput");
    assertEquals("fakeuser", fake.getType());
    assertEquals(55, fake.getFakeUser().getUserId());
    assertEquals(77, fake.getFakeUser().getConnectyCubeId());
    host.tap("relativeLayoutMessages");
    host.back(); // Home resumed again: the spinner is gone
    assertFalse(host.find("linearLayoutSpinKitForNotifIncomingCall").isShown());

    signedIn("owngirl", "Lia", 0);
    host.push("fake_call", "1", "userId", "55", "connectyCubeId", "77", "name", "Fay", "message", "Fay is calling you");
    // For an own girl, the same push posts nothing.
    assertNull(host.notification(222));
  }

  @Test
  public void purchasePushNotifiesAndHomeTakesTheNewCoins() {
    User me = signedIn("erkek", "Bob", 100);
    launchApp();
    backend.user(me.getId()).setCoin(600);
    backend.user(me.getId()).setPremium(true);
    // The backend now has 600 coins and premium for Bob, and the purchase push makes the app copy
    // both into the stored user.
    host.push("isPurchase", "1", "message", "Your coins are here");
    assertEquals("Loop", title(host.notification(1)));
    assertTrue(host.waitFor(() -> SharedPrefsHelper.getInstance(host.app()).getAwsUser().getCoin() == 600, Duration.ofSeconds(2)));
    assertTrue(SharedPrefsHelper.getInstance(host.app()).getAwsUser().isPremium());

    // A push with only Firebase's notification title and body is shown with that title, also under
    // id 1.
    host.push("gcm.notification.title", "Weekend", "gcm.notification.body", "Double coins");
    assertEquals("Weekend", title(host.notification(1)));
  }

  @Test
  public void callPushNotifiesAnOwnGirlAndOwnGirlCallPushCallsHerFromHome() {
    usedBefore("owngirl", "Lia");
    // Type 2 posts the call notification with the push's message as its text; opening it sets
    // OPEN_APP_FOR_INCOMINGCALL to "1" and shows the spinner.
    host.push("push_notification_type", "2", "message", "Bob wants to talk");
    Notification n = host.notification(222);
    assertEquals("Bob wants to talk", text(n));
    open(n);
    assertEquals("1", host.top().getIntent().getStringExtra("OPEN_APP_FOR_INCOMINGCALL"));
    assertTrue(host.find("linearLayoutSpinKitForNotifIncomingCall").isShown());

    signedIn("erkek", "Bob", 100);
    launchApp();
    // For a man, an owngirl_call push opens AgoraCallActivity directly, calling her chat id and
    // ringing her as an own girl.
    host.push("owngirl_call", "1", "userId", "g1", "name", "Zoe", "connectyCubeId", "4242");
    assertTrue(host.report(), host.top() instanceof AgoraCallActivity);
    assertEquals("4242", host.top().getIntent().getStringExtra("key-calling-peer"));
    assertEquals("g1", ringing().getId());
    assertEquals("owngirl", ringing().getMatchingUserType());
  }

  @Test
  public void passiveModeServiceKeepsItsNotificationUntilStopped() {
    signedIn("owngirl", "Lia", 0);
    // Starting the service posts its notification under id 120 with the given text, which stays
    // until stop removes it.
    PassiveModeNotificationService.Companion.start(host.app(), "You can get calls");
    host.settle(Duration.ofMillis(100));
    Notification n = host.notification(120);
    assertEquals("Loop Pasif Mod", title(n));
    assertEquals("You can get calls", text(n));

    PassiveModeNotificationService.Companion.stop(host.app());
    host.settle(Duration.ofMillis(100));
    assertNull(host.notification(120));
    // The removed notification's saved intent still points to SplashActivity.
    Intent opens = shadowOf(n.contentIntent).getSavedIntents()[0];
    assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
  }
}
