package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's TrackSelector (2.11 API): the selector a player is built with.
 */
public abstract class TrackSelector {
}
