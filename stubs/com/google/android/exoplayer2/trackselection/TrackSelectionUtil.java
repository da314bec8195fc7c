package com.google.android.exoplayer2.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ExoPlayer's TrackSelectionUtil (2.11 API): rebuilds selector parameters with one
 * renderer's disabled flag and override changed.
 */
public final class TrackSelectionUtil {

    private TrackSelectionUtil() {
    }

    /**
     * Returns a copy of parameters where the renderer is disabled or enabled as given, and its
     * override is replaced by the given one (null clears it).
     */
    public static DefaultTrackSelector.Parameters updateParametersWithOverride(
            DefaultTrackSelector.Parameters parameters, int rendererIndex, TrackGroupArray trackGroupArray,
            boolean isDisabled, @Nullable DefaultTrackSelector.SelectionOverride override) {
        Set<Integer> disabled = new HashSet<>(parameters.disabledRenderers);
        Map<Integer, DefaultTrackSelector.SelectionOverride> overrides = new HashMap<>(parameters.selectionOverrides);
        if (isDisabled) {
            disabled.add(rendererIndex);
        } else {
            disabled.remove(rendererIndex);
        }
        overrides.remove(rendererIndex);
        if (override != null) {
            overrides.put(rendererIndex, override);
        }
        return new DefaultTrackSelector.Parameters(disabled, overrides);
    }
}
