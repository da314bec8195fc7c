package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's MediaSource (2.11 API): the media a player is prepared with.
 */
public interface MediaSource {
}
