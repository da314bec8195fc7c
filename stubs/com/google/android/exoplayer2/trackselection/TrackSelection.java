package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's TrackSelection (2.11 API): only its Factory type is used.
 */
public interface TrackSelection {

    /**
     * Builds track selections for a selector.
     */
    interface Factory {
    }
}
