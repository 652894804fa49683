/*
 * Picks one page of a vertical list to play and keeps a single ExoPlayer attached to it. playVideo
 * chooses the page with the most visible height, or the last page at the list's end. It then takes
 * the shared player view out of the old page, prepares the new page's URL and plays it on loop. A
 * ready-state listener puts the view into the page's media container, so the thumbnail stays until
 * playback is ready. Detaching the playing page resets this state, and releasePlayer frees the
 * player.
 */
package com.oblatro.loop.components;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.oblatro.loop.adapters.VideoPlayerRecyclerAdapter;
import com.oblatro.loop.models.OwnGirlVideoProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * Story pager that plays the video of the page most on screen: after its first layout, and each
 * time a scroll comes to rest. One player and one player view serve all pages; the view is put
 * into the playing page's media slot once the video is ready, over the page's thumbnail.
 */
public class VideoPlayerRecyclerView extends RecyclerView {

    /**
     * Must hold the same items in the same order as the adapter, because positions found on screen
     * index into it for the video URL. It is empty until set, and playVideo does nothing while it
     * is empty.
     */
    private List<OwnGirlVideoProcess> listOwnGirlVideoProcess = new ArrayList<>();

    private final PlayerView videoSurfaceView;
    private SimpleExoPlayer videoPlayer;

    private VideoPlayerRecyclerAdapter.ViewHolder viewHolderPlaying;
    /**
     * -1 means nothing is playing, so any target counts as new.
     */
    private int playPosition = -1;
    /**
     * True while the player view sits in a page, which keeps the ready listener from adding it
     * twice.
     */
    private boolean isVideoViewAdded;
    /** Set by the first play; later plays come from scrolls. */
    private boolean started;

    public VideoPlayerRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        videoSurfaceView = new PlayerView(context);
        videoSurfaceView.setUseController(false);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once the list cannot scroll further down. At
                    // the bottom, the last page plays even when another page shows more.
                    playVideo(!recyclerView.canScrollVertically(1));
                }
            }
        });

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (viewHolderPlaying != null && viewHolderPlaying.itemView == view) {
                    // The playing page left the window, so playback stops. It resumes on the next
                    // idle scroll.
                    resetVideoView();
                }
            }
        });
    }

    public void setListOwnGirlVideoProcess(List<OwnGirlVideoProcess> listOwnGirlVideoProcess) {
        this.listOwnGirlVideoProcess = listOwnGirlVideoProcess;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first layout that has children starts playback. Posting lets the layout finish
        // first, so findViewHolderForAdapterPosition can find the pages.
        if (!started && getChildCount() > 0) {
            started = true;
            post(new Runnable() {
                @Override
                public void run() {
                    playVideo(false);
                }
            });
        }
    }

    /**
     * Plays the page most on screen, or the last page when the list is scrolled to its end.
     */
    public void playVideo(boolean isEndOfList) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null || listOwnGirlVideoProcess.isEmpty()) {
            return;
        }

        int targetPosition;
        if (isEndOfList) {
            targetPosition = listOwnGirlVideoProcess.size() - 1;
        } else {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if (first == NO_POSITION) {
                return;
            }
            targetPosition = first;
            // The strict > keeps the earlier page on a tie. Example: page 2 with 300 px visible
            // and page 3 with 700 px gives page 3.
            for (int position = first + 1; position <= last; position++) {
                if (getVisibleHeight(position) > getVisibleHeight(targetPosition)) {
                    targetPosition = position;
                }
            }
        }

        // A scroll that settles on the page already playing does not restart it. After
        // releasePlayer the player is null, so the same page is prepared again.
        if (targetPosition == playPosition && videoPlayer != null) {
            return;
        }
        VideoPlayerRecyclerAdapter.ViewHolder holder = (VideoPlayerRecyclerAdapter.ViewHolder) findViewHolderForAdapterPosition(targetPosition);
        // The page has no bound view yet. Nothing changes, and a later call retries.
        if (holder == null) {
            return;
        }
        started = true;
        playPosition = targetPosition;

        // Must run while viewHolderPlaying is still the old page, so that page gets its thumbnail
        // back.
        removeVideoView();
        viewHolderPlaying = holder;

        // Built once and reused for every page. Its listener reacts to the ready state of each
        // page's video.
        if (videoPlayer == null) {
            videoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultRenderersFactory(getContext()), new DefaultTrackSelector(), new DefaultLoadControl());
            videoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == Player.STATE_READY && !isVideoViewAdded) {
                        addVideoView();
                    }
                }
            });
        }
        videoSurfaceView.setPlayer(videoPlayer);

        Uri videoUri = Uri.parse(listOwnGirlVideoProcess.get(targetPosition).getUrl());
        // "loop" is the user agent for the HTTP requests. prepare replaces the previous page's
        // source.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory("loop")).createMediaSource(videoUri);
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        videoPlayer.prepare(mediaSource);
        videoPlayer.setPlayWhenReady(true);
    }

    /** Height of the page at this adapter position that lies within the pager. */
    private int getVisibleHeight(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return 0;
        }
        View child = holder.itemView;
        // Clips the child to the pager's bounds. Example: in a pager 1000 px high, a child from
        // -200 to 800 gives 800 - 0 = 800, and a child from 900 to 1900 gives 1000 - 900 = 100. A
        // child wholly off screen gives 0.
        return Math.max(0, Math.min(child.getBottom(), getHeight()) - Math.max(child.getTop(), 0));
    }

    private void addVideoView() {
        // A ready event can arrive after resetVideoView has cleared the page. In that case nothing
        // is added.
        if (viewHolderPlaying == null) {
            return;
        }
        viewHolderPlaying.mediaContainer.addView(videoSurfaceView);
        viewHolderPlaying.imageViewThumbnail.setVisibility(View.GONE);
        isVideoViewAdded = true;
    }

    private void removeVideoView() {
        // The parent is null when the view was never added, for example before the player became
        // ready.
        ViewGroup parent = (ViewGroup) videoSurfaceView.getParent();
        if (parent != null) {
            parent.removeView(videoSurfaceView);
        }
        if (viewHolderPlaying != null) {
            viewHolderPlaying.imageViewThumbnail.setVisibility(View.VISIBLE);
        }
        isVideoViewAdded = false;
    }

    /** The playing page left the screen: stop, and play again when a page comes to rest. */
    private void resetVideoView() {
        removeVideoView();
        viewHolderPlaying = null;
        playPosition = -1;
        if (videoPlayer != null) {
            // Stops without releasing, so the same player serves the next page.
            videoPlayer.stop();
        }
    }

    public void releasePlayer() {
        // The field becomes null, so the next playVideo builds a new player.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        removeVideoView();
        viewHolderPlaying = null;
        playPosition = -1;
    }
}
