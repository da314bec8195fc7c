/*
 * Applies a color picked in the color-picker adapter to the editor's selected text view, reusing
 * the current typeface and text; with no text selected it only shows a toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.piaap.scaneditor.TextStyleBuilder;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.ColorPickerAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

public final class TextColorPickerListener implements ColorPickerAdapter.OnColorPickerClickListener {
    @Override
    public final void onColorPickerClickListener(int colorcode) {
        if (activity.selectedTextView == null) {
            Toast.makeText(activity, "Select Text ", Toast.LENGTH_SHORT).show();
        } else {
            // The color is stored on the activity first, so a later font pick applies it too.
            activity.rootcolorCode = colorcode;
            TextStyleBuilder styleBuilder = new TextStyleBuilder();
            styleBuilder.withTextFont(activity.typeface);
            styleBuilder.withTextColor(activity.rootcolorCode);
            activity.photoEditor.editText(activity.selectedTextView, activity.roottext, styleBuilder);
        }
    }

    public final EditorActivity activity ;

    public TextColorPickerListener (EditorActivity activity) {
        this.activity = activity ;
    }
}
