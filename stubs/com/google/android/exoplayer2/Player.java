package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Stand-in for ExoPlayer's Player interface (2.11 API): the playback controls, states, repeat
 * modes and the event listener the app uses. Nothing is decoded or rendered here.
 */
public interface Player {

    /** The player is idle: nothing prepared, or stopped. */
    int STATE_IDLE = 1;
    /** The player is waiting for data. */
    int STATE_BUFFERING = 2;
    /** The player can play at once from the current position. */
    int STATE_READY = 3;
    /** The player has played to the end. */
    int STATE_ENDED = 4;

    /** No repeat. */
    int REPEAT_MODE_OFF = 0;
    /** The current window repeats without end. */
    int REPEAT_MODE_ONE = 1;
    /** The whole playlist repeats without end. */
    int REPEAT_MODE_ALL = 2;

    void addListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    void stop();

    void release();

    /**
     * Receives player events. Every method does nothing unless overridden.
     */
    interface EventListener {

        default void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onSeekProcessed() {
        }
    }
}
