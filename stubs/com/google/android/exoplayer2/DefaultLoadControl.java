// Stand-in for ExoPlayer 2's DefaultLoadControl (the stand-in player buffers nothing).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
