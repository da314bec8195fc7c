package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's TrackSelectionArray (2.11 API): used only as a listener parameter type.
 */
public final class TrackSelectionArray {
}
