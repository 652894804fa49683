// Stand-in for Agora RTC 3.x's engine. Camera and renderer are plain (video views are plain
// SurfaceViews, no media flows); channels are real within the process: engines that join one
// channel hear onJoinChannelSuccess and each other's onUserJoined / onUserOffline, on the main looper.
// Face detection reports, once a second in a channel, the faces in front of the camera (facesInView).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int USER_OFFLINE_QUIT = 0;

    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    /** How many faces are in front of the camera: the room the host plays (one person by default). */
    public static int facesInView = 1;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable reportFaces = this::reportFaces;
    private boolean faceDetection;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** A new engine on each call, so that a host can play a second phone in the same process. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        RtcEngine engine = new RtcEngine(handler);
        ENGINES.add(engine);
        return engine;
    }

    /** Destroys every engine of the process: each leaves its channel first. */
    public static void destroy() {
        for (RtcEngine engine : new ArrayList<>(ENGINES)) {
            engine.leaveChannel();
        }
        ENGINES.clear();
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return filePath == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return configuration == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int enableFaceDetection(boolean enabled) {
        faceDetection = enabled;
        main.removeCallbacks(reportFaces);
        if (enabled && channel != null) {
            main.postDelayed(reportFaces, 1000);
        }
        return 0;
    }

    private void reportFaces() {
        IRtcEngineEventHandler.AgoraFacePositionInfo[] faces = new IRtcEngineEventHandler.AgoraFacePositionInfo[facesInView];
        for (int i = 0; i < faces.length; i++) {
            faces[i] = new IRtcEngineEventHandler.AgoraFacePositionInfo();
        }
        handler.onFacePositionChanged(640, 480, faces);
        main.postDelayed(reportFaces, 1000);
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return canvas == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? ERR_INVALID_ARGUMENT : 0;
    }

    /** uid 0 lets the engine pick one. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null || !ENGINES.contains(this)) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        joinedAt = SystemClock.elapsedRealtime();
        int joinedUid = uid;
        post(() -> handler.onJoinChannelSuccess(channelName, joinedUid, 0));
        for (RtcEngine other : members) {
            int otherUid = other.uid;
            post(() -> handler.onUserJoined(otherUid, 0));
            post(() -> other.handler.onUserJoined(joinedUid, other.elapsed()));
        }
        members.add(this);
        enableFaceDetection(faceDetection);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        List<RtcEngine> members = CHANNELS.get(channel);
        members.remove(this);
        if (members.isEmpty()) {
            CHANNELS.remove(channel);
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) (elapsed() / 1000);
        int leftUid = uid;
        post(() -> handler.onLeaveChannel(stats));
        for (RtcEngine other : members) {
            post(() -> other.handler.onUserOffline(leftUid, USER_OFFLINE_QUIT));
        }
        channel = null;
        main.removeCallbacks(reportFaces);
        return 0;
    }

    /** Events arrive on the main looper (the app wraps its UI work in runOnUiThread anyway). */
    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }
}
