// Stand-in for ExoPlayer 2's MediaSource: media the stand-in player can open.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {

    /** Stand-in only: opens the media and returns its length in milliseconds. */
    long openForPlayback() throws IOException;
}
