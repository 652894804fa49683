// Stand-in for ConnectyCube's video-call settings: how long an incoming call waits for an answer.
package com.connectycube.videochat;

public class RTCConfig {
    private static final long ANSWER_TIME_INTERVAL_SECONDS = 60;

    public static long getAnswerTimeInterval() {
        return ANSWER_TIME_INTERVAL_SECONDS;
    }
}
