// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory (the stand-in player fetches no media,
// so the user agent goes unused).
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {

    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
