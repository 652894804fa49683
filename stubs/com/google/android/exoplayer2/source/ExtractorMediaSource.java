// Stand-in for ExoPlayer 2's ExtractorMediaSource: media at a URI. The stand-in decodes nothing:
// a "file" URI must name an existing file, any URI needs a scheme, and the length is the URI's
// "durationMs" query parameter when given, else DEFAULT_DURATION_MS.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    public static final String DURATION_PARAMETER = "durationMs";
    public static final long DEFAULT_DURATION_MS = 10_000;

    private final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public long openForPlayback() throws IOException {
        if (uri == null || uri.getScheme() == null) {
            throw new IOException("Unsupported media URI: " + uri);
        }
        if ("file".equals(uri.getScheme()) && !new File(String.valueOf(uri.getPath())).isFile()) {
            throw new FileNotFoundException(uri.getPath());
        }
        String duration = uri.isHierarchical() ? uri.getQueryParameter(DURATION_PARAMETER) : null;
        if (duration != null) {
            try {
                long durationMs = Long.parseLong(duration);
                if (durationMs > 0) {
                    return durationMs;
                }
            } catch (NumberFormatException ignored) {
                // not a length: the default applies
            }
        }
        return DEFAULT_DURATION_MS;
    }

    public static final class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
