// Stand-in for ExoPlayer 2's SimpleExoPlayer: a clock, no decoding. prepare() opens the media
// (BUFFERING), then it is READY; while READY with playWhenReady the position runs with the uptime
// clock until the media's length, then it is ENDED (or starts over in a repeat mode). A media that
// can't be opened is reported through onPlayerError. Listeners hear it on the main thread.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No renderer or playback thread runs here, unlike ExoPlayer. All state lives in these fields on
 * the main thread. The end of the media is a posted reachEnd runnable, which schedule() posts
 * again after each change of state, position or playWhenReady.
 */
public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable reachEnd = new Runnable() {
        @Override
        public void run() {
            onReachEnd();
        }
    };

    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    /** Length of the prepared media, -1 until it is open. */
    private long durationMs = -1;
    /** Position at positionAt (uptime); the position moves on from there while playing. */
    private long positionMs;
    private long positionAt;
    /** Counts prepare/stop/release calls, so an open that finishes late is dropped. */
    private int generation;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(final MediaSource mediaSource) {
        handler.removeCallbacks(reachEnd);
        final int prepared = ++generation;
        durationMs = -1;
        positionMs = 0;
        setState(STATE_BUFFERING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared != generation) {
                    return;
                }
                try {
                    // openForPlayback exists only in this stub. It returns the length at once on
                    // the main thread, where ExoPlayer reads the media on its playback thread.
                    durationMs = mediaSource.openForPlayback();
                } catch (IOException e) {
                    setState(STATE_IDLE);
                    ExoPlaybackException error = ExoPlaybackException.createForSource(e);
                    for (EventListener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                    return;
                }
                positionMs = Math.min(positionMs, durationMs);
                positionAt = SystemClock.uptimeMillis();
                setState(STATE_READY);
                schedule();
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        positionAt = SystemClock.uptimeMillis();
        this.playWhenReady = playWhenReady;
        notifyState();
        schedule();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, durationMs >= 0 ? Math.min(positionMs, durationMs) : positionMs);
        positionAt = SystemClock.uptimeMillis();
        if (state == STATE_ENDED && this.positionMs < durationMs) {
            setState(STATE_READY);
        }
        schedule();
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        // In this stub the position is uptime since positionAt, capped at the length. For example,
        // 2000 ms stored and 1500 ms elapsed reads 3500 ms.
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - positionAt);
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void stop() {
        positionMs = getCurrentPosition();
        generation++;
        handler.removeCallbacks(reachEnd);
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        generation++;
        handler.removeCallbacks(reachEnd);
        listeners.clear();
        state = STATE_IDLE;
    }

    private boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    private void schedule() {
        handler.removeCallbacks(reachEnd);
        if (isPlaying()) {
            handler.postDelayed(reachEnd, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void onReachEnd() {
        if (repeatMode != REPEAT_MODE_OFF) {
            positionMs = 0;
            positionAt = SystemClock.uptimeMillis();
            schedule();
        } else {
            positionMs = durationMs;
            setState(STATE_ENDED);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            notifyState();
        }
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
