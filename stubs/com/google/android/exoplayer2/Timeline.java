package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Timeline (2.11 API): only the type passed to
 * Player.EventListener.onTimelineChanged.
 */
public abstract class Timeline {
}
