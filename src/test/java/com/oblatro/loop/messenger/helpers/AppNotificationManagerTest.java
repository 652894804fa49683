package com.oblatro.loop.messenger.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.core.app.NotificationCompat;

import com.github.kimkevin.cachepot.CachePot;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.activities.agora.AgoraCallActivity;
import com.oblatro.loop.activities.splash.SplashActivity;
import com.oblatro.loop.messenger.ChatMessageNewActivity;
import com.oblatro.loop.messenger.data.AppDatabase;
import com.oblatro.loop.messenger.fcm.PushListenerService;
import com.oblatro.loop.models.MessageDialogItem;
import com.oblatro.loop.models.MessageItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.matching.MatchingModelOutput;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.utils.SharedPrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/** Pushes the app turns into notifications (chat, screen, fake call, purchase, call) and what a tap opens. */
public class AppNotificationManagerTest extends AppTest {

  private void push(String... pairs) {
    Intent push = new Intent(host.app(), PushListenerService.class);
    for (int i = 0; i + 1 < pairs.length; i += 2) {
      push.putExtra(pairs[i], pairs[i + 1]);
    }
    Robolectric.buildService(PushListenerService.class, push).create().startCommand(0, 1);
    host.settle(Duration.ofMillis(100));
  }

  /** Signed in and used before (what the launch stores is there), now with no screen in front. */
  private User usedBefore(String type, String name) {
    User me = signedIn(type, name, 100);
    launchApp();
    while (host.top() != null) {
      host.back();
    }
    return me;
  }

  private ShadowNotificationManager notifications() {
    return shadowOf((NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE));
  }

  private static String title(Notification n) {
    return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
  }

  private void open(Notification n) throws Exception {
    n.contentIntent.send();
    host.settle(Duration.ofMillis(500));
  }

  @Test
  public void chatMessagesGatherInTheirDialogsNotificationWhichOpensTheChat() throws Exception {
    User bob = usedBefore("erkek", "Bob");
    User zoe = backendUser("owngirl", "Zoe", 0);
    zoe.setProfileAvatarUrl("https://media.example/zoe.png");
    backend.user(bob.getId()).setProfileAvatarUrl("https://media.example/bob.png");
    MessageItem item = new MessageItem();
    item.setTargetUserId(bob.getId());
    item.setMessageValue("hi Bob");
    MessageDialogItem[] dialog = new MessageDialogItem[1];
    UserController.getInstance(zoe).sendMessage(zoe, item, out -> dialog[0] = (MessageDialogItem) out);
    assertTrue(host.waitFor(() -> dialog[0] != null, Duration.ofSeconds(2)));
    String id = dialog[0].getId();
    push("message_id", "m1", "dialog_id", id, "message", "hi Bob");
    push("message_id", "m2", "dialog_id", id, "message", "Zoe size bir hediye gönderdi.");
    Notification n = notifications().getNotification(id.hashCode());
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
    assertNull(notifications().getNotification(id.hashCode()));
  }

  private int storedChatUsers() {
    try (Cursor c = AppDatabase.Companion.getInstance(host.app()).getOpenHelper().getReadableDatabase().query("SELECT login FROM users")) {
      return c.getCount();
    }
  }

  @Test
  public void screenNotificationOpensThatScreenForMenAndTheLauncherForOthers() throws Exception {
    usedBefore("erkek", "Bob");
    push("message", "New friends!", "screen", "friends", "title", "Loop news");
    Notification n = notifications().getNotification(1);
    assertEquals("Loop news", title(n));
    open(n);
    assertTrue(host.top() instanceof HomeActivity);
    assertEquals("friends", host.top().getIntent().getStringExtra("screen"));

    signedIn("kiz", "Kim", 0);
    push("message", "New friends!", "screen", "friends", "title", "Loop news");
    Intent opens = shadowOf(notifications().getNotification(1).contentIntent).getSavedIntents()[0];
    assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
  }

  @Test
  public void fakeCallRingsAsAnIncomingCallOpeningHomeButNeverForOwnGirls() throws Exception {
    usedBefore("erkek", "Bob");
    push("fake_call", "1", "userId", "55", "connectyCubeId", "77", "name", "Fay",
        "videoUrl", "https://media.example/fay.mp4", "message", "Fay is calling you");
    Notification n = notifications().getNotification(222);
    assertEquals("Incoming call", title(n));
    assertEquals("notifications_channel_calls", n.getChannelId());
    open(n);
    assertTrue(host.top() instanceof HomeActivity);
    assertEquals(1, host.top().getIntent().getIntExtra("fake_call", 0));
    assertTrue(host.find("linearLayoutSpinKitForNotifIncomingCall").isShown());
    assertNull(notifications().getNotification(222));
    MatchingModelOutput fake = (MatchingModelOutput) CachePot.getInstance().pop("MatchingModelOutput");
    assertEquals("fakeuser", fake.getType());
    assertEquals(55, fake.getFakeUser().getUserId());
    assertEquals(77, fake.getFakeUser().getConnectyCubeId());
    host.tap("relativeLayoutMessages");
    host.back(); // Home resumed again: the spinner is gone
    assertFalse(host.find("linearLayoutSpinKitForNotifIncomingCall").isShown());

    signedIn("owngirl", "Lia", 0);
    push("fake_call", "1", "userId", "55", "connectyCubeId", "77", "name", "Fay", "message", "Fay is calling you");
    assertNull(notifications().getNotification(222));
  }

  @Test
  public void purchasePushNotifiesAndHomeTakesTheNewCoins() throws Exception {
    User me = signedIn("erkek", "Bob", 100);
    launchApp();
    backend.user(me.getId()).setCoin(600);
    backend.user(me.getId()).setPremium(true);
    push("isPurchase", "1", "message", "Your coins are here");
    assertEquals("Loop", title(notifications().getNotification(1)));
    assertTrue(host.waitFor(() -> SharedPrefsHelper.getInstance(host.app()).getAwsUser().getCoin() == 600, Duration.ofSeconds(2)));
    assertTrue(SharedPrefsHelper.getInstance(host.app()).getAwsUser().isPremium());

    push("gcm.notification.title", "Weekend", "gcm.notification.body", "Double coins");
    assertEquals("Weekend", title(notifications().getNotification(1)));
  }

  @Test
  public void callPushNotifiesAnOwnGirlAndOwnGirlCallPushCallsHerFromHome() throws Exception {
    usedBefore("owngirl", "Lia");
    push("push_notification_type", "2", "message", "Bob wants to talk");
    Notification n = notifications().getNotification(222);
    assertEquals("Bob wants to talk", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
    open(n);
    assertEquals("1", host.top().getIntent().getStringExtra("OPEN_APP_FOR_INCOMINGCALL"));
    assertTrue(host.find("linearLayoutSpinKitForNotifIncomingCall").isShown());

    signedIn("erkek", "Bob", 100);
    launchApp();
    push("owngirl_call", "1", "userId", "g1", "name", "Zoe", "connectyCubeId", "4242");
    assertTrue(host.report(), host.top() instanceof AgoraCallActivity);
    assertEquals("4242", host.top().getIntent().getStringExtra("key-calling-peer"));
    assertEquals("g1", ringing().getId());
    assertEquals("owngirl", ringing().getMatchingUserType());
  }

  @Test
  public void passiveModeServiceKeepsItsNotificationUntilStopped() throws Exception {
    signedIn("owngirl", "Lia", 0);
    PassiveModeNotificationService.Companion.start(host.app(), "You can get calls");
    host.settle(Duration.ofMillis(100));
    Notification n = notifications().getNotification(120);
    assertEquals("Loop Pasif Mod", title(n));
    assertEquals("You can get calls", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));

    PassiveModeNotificationService.Companion.stop(host.app());
    host.settle(Duration.ofMillis(100));
    assertNull(notifications().getNotification(120));
    Intent opens = shadowOf(n.contentIntent).getSavedIntents()[0];
    assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
  }
}
