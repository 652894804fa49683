// Stand-in for ExoPlayer 2's DefaultDataSourceFactory, which opens local files and content as
// well as web addresses (the stand-in player fetches no media, so its arguments go unused).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
