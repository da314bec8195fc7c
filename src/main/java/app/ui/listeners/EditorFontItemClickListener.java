/*
 * Applies a font picked from a list to the text view currently selected in the editor. The file
 * name at the clicked position is loaded from the activity's assets under the font folder, kept on
 * the activity as the current typeface, and applied together with the activity's current text
 * color and text.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.piaap.scaneditor.TextStyleBuilder;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

import java.util.Locale;

public final class EditorFontItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView parent, View unused, int position, long unusedId) {

        // Without a selected text view there is nothing to restyle.
        if (activity.selectedTextView == null) {
            Toast.makeText(activity, "Select Text", Toast.LENGTH_SHORT).show();
            return;
        }
        String pick = activity.fontAdapter.fontNames[position];

        // Locale.US keeps the path formatting independent of the device locale; the typeface is
        // stored on the activity so later color picks reuse it.
        activity.typeface = Typeface.createFromAsset(activity.assetManager, String.format(Locale.US, "font/%s", pick));
        TextStyleBuilder styleBuilder = new TextStyleBuilder();
        styleBuilder.withTextFont(activity.typeface);
        styleBuilder.withTextColor(activity.rootcolorCode);
        activity.photoEditor.editText(activity.selectedTextView, activity.roottext, styleBuilder);
    }

    public final EditorActivity activity ;

    public EditorFontItemClickListener (EditorActivity activity) {
        this.activity = activity ;
    }
}
