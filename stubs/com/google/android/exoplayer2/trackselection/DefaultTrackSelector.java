package com.google.android.exoplayer2.trackselection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ExoPlayer's DefaultTrackSelector (2.11 API): holds the current Parameters (which
 * renderers are disabled, and the track override per renderer). It selects no real tracks.
 */
public class DefaultTrackSelector extends TrackSelector {

    private final TrackSelection.Factory trackSelectionFactory;
    private Parameters parameters = new Parameters(new HashSet<Integer>(), new HashMap<Integer, SelectionOverride>());

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Immutable selection settings: the disabled renderer indices and, per renderer index, the
     * chosen track override.
     */
    public static final class Parameters {

        final Set<Integer> disabledRenderers;
        final Map<Integer, SelectionOverride> selectionOverrides;

        Parameters(Set<Integer> disabledRenderers, Map<Integer, SelectionOverride> selectionOverrides) {
            this.disabledRenderers = disabledRenderers;
            this.selectionOverrides = selectionOverrides;
        }
    }

    /**
     * A chosen group and the chosen tracks inside it.
     */
    public static final class SelectionOverride {

        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }
    }
}
