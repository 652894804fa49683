/*
 * Checks what App.initEngine does for a user already stored in SharedPrefsHelper: it signs in to
 * chat through ConnectycubeSessionManager, stores the Firebase push token locally and on the
 * backend, and makes the user reachable from another phone over RTM. The three tests differ in the
 * stored token: none, one equal to Firebase's current token, and one whose send the backend
 * refuses. A refused send leaves the stored token empty, so the next start sends it again.
 */
package com.oblatro.loop.messenger;

import static com.oblatro.loop.tools.Host.backendUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.connectycube.core.ConnectycubeSessionManager;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.User;
import com.oblatro.loop.tools.Peer;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;

import java.time.Duration;

/** App start: services configured; a stored user gets RTM and chat sign-in, and its push token sent when new. */
public class AppStartTest extends AppTest {

  @Test
  public void storedUserIsReachableSignedInToChatAndItsPushTokenSent() {
    // These services are checked before signedIn runs, so their setup does not depend on a stored
    // user.
    App app = (App) host.app();
    assertNotNull(Purchases.getSharedInstance());
    assertNotNull(app.rtcEngine());
    assertNotNull(app.rtmCallManager());
    User user = signedIn("erkek", "Bob", 40);
    // The id of the chat account for the stored chat user is what the session must carry after the
    // start.
    int chatId = host.chatAccount(SharedPrefsHelper.getInstance(host.app()).getConnectyCubeUser()).getId();

    app.initEngine(); // what the start does for a stored user
    host.settle(Duration.ofMillis(300));

    assertEquals(chatId, (int) ConnectycubeSessionManager.getInstance().getUserId());
    String token = SharedPrefsHelper.getInstance(app).getUserNotificationToken();
    assertNotNull(token);
    // The token saved on the phone must be the same one the backend received for this user.
    assertEquals(token, backend.notificationToken(user.getId()));
    // the other phone reaches the user over RTM
    Peer other = peer(backendUser("kiz", "Ann", 0));
    // The peer's outcomes list records "say ok" only when its RTM message reached the user.
    other.say(user, "hi");
    host.settle(Duration.ofMillis(50));
    assertTrue(other.outcomes.toString(), other.outcomes.contains("say ok"));
  }

  @Test
  public void unchangedPushTokenIsNotSentAgain() {
    User user = signedIn("kiz", "Eve", 0);
    int chatId = host.chatAccount(SharedPrefsHelper.getInstance(host.app()).getConnectyCubeUser()).getId();
    // Saving Firebase's current token beforehand means initEngine sees no new token.
    String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    SharedPrefsHelper.getInstance(host.app()).saveUserNotificationToken(token);

    ((App) host.app()).initEngine();
    host.settle(Duration.ofMillis(300));

    assertEquals(chatId, (int) ConnectycubeSessionManager.getInstance().getUserId());
    // Chat sign-in still happens, but the backend never receives a token for the user.
    assertNull(backend.notificationToken(user.getId()));
  }

  @Test
  public void aPushTokenTheServerMissedIsSentAtTheNextStart() {
    User user = signedIn("kiz", "Eve", 0);
    host.chatAccount(SharedPrefsHelper.getInstance(host.app()).getConnectyCubeUser());
    User stored = SharedPrefsHelper.getInstance(host.app()).getAwsUser();
    // System.nanoTime gives a new id on each run, so no backend user already has it.
    stored.setId("gone-" + System.nanoTime()); // the server refuses the token
    SharedPrefsHelper.getInstance(host.app()).saveAwsUser(stored);
    ((App) host.app()).initEngine();
    host.settle(Duration.ofMillis(300));
    // The refused send leaves the stored token empty, so the next start treats the token as new.
    assertEquals("", SharedPrefsHelper.getInstance(host.app()).getUserNotificationToken());

    SharedPrefsHelper.getInstance(host.app()).saveAwsUser(user);
    ((App) host.app()).initEngine();
    host.settle(Duration.ofMillis(300));
    // With the real user stored again, the second start sends the token. The not-null check stops
    // the equality above from passing when both sides are null.
    assertEquals(SharedPrefsHelper.getInstance(host.app()).getUserNotificationToken(), backend.notificationToken(user.getId()));
    assertNotNull(backend.notificationToken(user.getId()));
  }
}
