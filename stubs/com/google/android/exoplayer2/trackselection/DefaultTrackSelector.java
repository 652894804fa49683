// Stand-in for ExoPlayer 2's DefaultTrackSelector (the stand-in media has a single track).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
