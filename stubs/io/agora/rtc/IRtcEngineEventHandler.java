// Stand-in for Agora RTC 3.x's engine event handler: no-op callbacks that the app overrides.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class AgoraFacePositionInfo {
        public int x;
        public int y;
        public int width;
        public int height;
        public int distance;
    }

    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason: 0 the user left, 1 the user dropped. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onFacePositionChanged(int imageWidth, int imageHeight, AgoraFacePositionInfo[] faces) {
    }
}
