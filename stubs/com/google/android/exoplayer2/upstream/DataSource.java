package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DataSource (2.11 API): only its Factory type is used. Nothing is read.
 */
public interface DataSource {

    /**
     * Supplies data sources to a media source.
     */
    interface Factory {
    }
}
