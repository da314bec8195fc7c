package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (2.11 API): the factory for HTTP reads with
 * the given user agent. The stand-in makes no requests.
 */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
