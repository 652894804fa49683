// Stand-in for Agora RTM 1.x's client, with the RTM server kept in process: a static registry of
// the clients logged in, keyed by user id, so that two clients in one process (the app and a host
// playing the other phone) reach each other. Callbacks are posted to the main looper.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    private static final Map<String, RtmClient> ONLINE = new HashMap<>();

    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtmClient(listener);
    }

    /** Logging in with a user id that another client holds logs that client out. */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty() || userId.length() > 64) {
            fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_INVALID_ARGUMENT, "invalid user id");
            return;
        }
        if (this.userId != null) {
            fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN, "already logged in");
            return;
        }
        RtmClient previous = ONLINE.put(userId, this);
        if (previous != null) {
            previous.userId = null;
        }
        this.userId = userId;
        succeed(callback);
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, RtmStatusCode.LogoutError.LOGOUT_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ONLINE.remove(userId);
        userId = null;
        succeed(callback);
    }

    public int setLogFile(String filePath) {
        return filePath == null ? -1 : 0;
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    /** Delivered at once to the peer's listener; a peer that is not logged in is unreachable. */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peerId == null || peerId.isEmpty()) {
            fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_INVALID_USERID, "invalid peer id");
            return;
        }
        RtmClient peer = ONLINE.get(peerId);
        if (peer == null) {
            fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer " + peerId + " is offline");
            return;
        }
        RtmMessage delivered = new RtmMessage(message.getText());
        String from = userId;
        if (peer.listener != null) {
            post(() -> peer.listener.onMessageReceived(delivered, from));
        }
        succeed(callback);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    String userId() {
        return userId;
    }

    static RtmClient online(String userId) {
        return ONLINE.get(userId);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    static void succeed(ResultCallback<Void> callback) {
        if (callback != null) {
            post(() -> callback.onSuccess(null));
        }
    }

    static void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) {
            ErrorInfo errorInfo = new ErrorInfo(code, description);
            post(() -> callback.onFailure(errorInfo));
        }
    }
}
