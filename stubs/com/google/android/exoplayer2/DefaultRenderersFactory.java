// Stand-in for ExoPlayer 2's DefaultRenderersFactory (the stand-in player renders no frames).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
