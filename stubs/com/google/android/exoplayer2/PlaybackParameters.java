package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's PlaybackParameters (2.11 API): the playback speed and pitch passed to
 * Player.EventListener.onPlaybackParametersChanged.
 */
public final class PlaybackParameters {

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
