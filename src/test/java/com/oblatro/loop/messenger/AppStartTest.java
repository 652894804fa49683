package com.oblatro.loop.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.connectycube.core.ConnectycubeSessionManager;
import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.oblatro.loop.AppTest;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/** App start: services configured; a stored user gets RTM and chat sign-in, and its push token sent when new. */
public class AppStartTest extends AppTest {

  @Test
  public void storedUserIsReachableSignedInToChatAndItsPushTokenSent() throws Exception {
    App app = (App) host.app();
    assertNotNull(Purchases.getSharedInstance());
    assertNotNull(app.rtcEngine());
    assertNotNull(app.rtmCallManager());
    User user = signedIn("erkek", "Bob", 40);
    int chatId = createChatUser(user);

    app.initEngine(); // what the start does for a stored user
    host.settle(Duration.ofMillis(300));

    assertEquals(chatId, (int) ConnectycubeSessionManager.getInstance().getUserId());
    String token = SharedPrefsHelper.getInstance(app).getUserNotificationToken();
    assertNotNull(token);
    assertEquals(token, backend.notificationToken(user.getId()));
    assertEquals("sent", messageFromOtherPhone(String.valueOf(user.getConnectyCubeId())));
  }

  @Test
  public void unchangedPushTokenIsNotSentAgain() throws Exception {
    User user = signedIn("kiz", "Eve", 0);
    int chatId = createChatUser(user);
    String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    SharedPrefsHelper.getInstance(host.app()).saveUserNotificationToken(token);

    ((App) host.app()).initEngine();
    host.settle(Duration.ofMillis(300));

    assertEquals(chatId, (int) ConnectycubeSessionManager.getInstance().getUserId());
    assertNull(backend.notificationToken(user.getId()));
  }

  /** The chat account the user's sign-up made, with the password the app stores for it. */
  private int createChatUser(User user) {
    AtomicReference<Integer> id = new AtomicReference<>();
    ConnectycubeUsers.signUp(new ConnectycubeUser(user.getId(), "1234567890")).performAsync(new EntityCallback<ConnectycubeUser>() {
      @Override
      public void onSuccess(ConnectycubeUser created, android.os.Bundle args) {
        id.set(created.getId());
      }

      @Override
      public void onError(ResponseException e) {
        throw new AssertionError(e);
      }
    });
    host.settle(Duration.ofMillis(50));
    return id.get();
  }

  /** The other phone sends an RTM message to this user id: "sent" when the app is logged in to RTM. */
  private String messageFromOtherPhone(String peerId) throws Exception {
    RtmClient peer = RtmClient.createInstance(host.app(), "peer", new RtmClientListener() {
      @Override
      public void onMessageReceived(RtmMessage message, String peerId) {
      }
    });
    AtomicReference<String> outcome = new AtomicReference<>();
    peer.login(null, "peer-" + System.nanoTime(), null);
    peer.sendMessageToPeer(peerId, peer.createMessage("hi"), new io.agora.rtm.SendMessageOptions(), new ResultCallback<Void>() {
      @Override
      public void onSuccess(Void v) {
        outcome.set("sent");
      }

      @Override
      public void onFailure(ErrorInfo error) {
        outcome.set(error.getErrorDescription());
      }
    });
    host.settle(Duration.ofMillis(50));
    peer.logout(null);
    return outcome.get();
  }
}
