package com.google.android.exoplayer2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (2.11 API). It keeps the state a screen sets: the
 * prepared source, play-when-ready, repeat mode, seek position, volume and listeners. prepare()
 * leaves it buffering (nothing ever loads), stop() and release() take it back to idle. It decodes
 * and renders nothing and sends no events.
 */
public class SimpleExoPlayer implements Player {

    private final Context context;
    private final TrackSelector trackSelector;
    private final List<EventListener> listeners = new ArrayList<>();
    @Nullable
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private int playbackState = STATE_IDLE;
    private int currentWindowIndex;
    private long currentPositionMs;
    private float volume = 1;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.context = context;
        this.trackSelector = trackSelector;
    }

    /**
     * Takes the source to play; resetPosition moves back to the start of the first window.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        playbackState = STATE_BUFFERING;
        if (resetPosition) {
            currentWindowIndex = 0;
            currentPositionMs = 0;
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        currentPositionMs = positionMs;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        currentWindowIndex = windowIndex;
        currentPositionMs = positionMs;
    }

    /** Stops playback and drops the source; the player can be prepared again. */
    @Override
    public void stop() {
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    /** Frees the player for good: no source, no listeners. */
    @Override
    public void release() {
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    public void setVolume(float audioVolume) {
        volume = audioVolume;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getPlaybackState() {
        return playbackState;
    }
}
