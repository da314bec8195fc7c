/*
 * Applies a track-selection dialog's result to one renderer of a player's track selector. The
 * selector, the starting parameters, the renderer index and its track groups are fixed at
 * construction, and each dialog callback turns them into new parameters that are set on the
 * selector.
 */
package app.trackselect;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.List;

public final class TrackOverrideCallback implements TrackSelectionDialogBuilder.DialogCallback {
    /** Called when the selection is updated. */
    @Override
    public final void onTracksSelected (boolean isDisabled, List list) {
        // Only the first override in the list is used, and an empty list passes null. The new
        // parameters are built from the snapshot held here, not from the selector's current
        // parameters.
        selector.setParameters(
                TrackSelectionUtil.updateParametersWithOverride(
                        parameters, rendererIndex, trackGroups, isDisabled, list.isEmpty() ? null : (DefaultTrackSelector.SelectionOverride) list.get(0)));
    }

    public final int rendererIndex;
    public final TrackGroupArray trackGroups;
    public final DefaultTrackSelector selector ;
    public final DefaultTrackSelector.Parameters parameters ;

    public TrackOverrideCallback (DefaultTrackSelector selector ,
                                  DefaultTrackSelector.Parameters parameters,
                                  int rendererIndex ,
                                  TrackGroupArray trackGroups) {
        this.selector = selector ;
        this.parameters = parameters ;
        this.rendererIndex = rendererIndex ;
        this.trackGroups = trackGroups ;
    }
}
