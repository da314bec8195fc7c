package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

/**
 * Stand-in for ExoPlayer UI's TrackSelectionDialogBuilder (2.11 API): only its DialogCallback type
 * is used. No dialog is built.
 */
public final class TrackSelectionDialogBuilder {

    private TrackSelectionDialogBuilder() {
    }

    /**
     * Receives the user's choice when the track selection dialog is confirmed.
     */
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides);
    }
}
