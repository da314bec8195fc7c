/*
 * Forwards a color chosen in the color-picker adapter to the editor activity's current properties
 * listener.
 */
package app.ui.listeners;

import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.ColorPickerAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Properties;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

public final class EditorColorPickerListener implements ColorPickerAdapter.OnColorPickerClickListener {
    @Override
    public final void onColorPickerClickListener(int colorCode) {
        // Read once into a local so the null check and the call see the same listener.
        Properties propertiesListener = activity.propertiesListener;
        // When the activity has no listener set, the pick is dropped.
        if (propertiesListener != null) {
            propertiesListener.onColorChanged(colorCode);
        }
    }

    public final EditorActivity activity ;

    public EditorColorPickerListener (EditorActivity activity) {
        this.activity = activity ;
    }
}
