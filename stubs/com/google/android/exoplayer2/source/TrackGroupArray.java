package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's TrackGroupArray (2.11 API): the track groups of a renderer, used here
 * only as a type.
 */
public final class TrackGroupArray {
}
