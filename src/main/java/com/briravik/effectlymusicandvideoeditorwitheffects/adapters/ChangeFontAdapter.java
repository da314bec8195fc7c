/*
 * Supplies list-style cells that each show the word "Text" drawn in one typeface loaded from the
 * app's assets under the font folder. Adapter positions index fontNames directly, since getItem
 * and getItemId return no data.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;

import java.util.Locale;

public class ChangeFontAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Each entry is a file name inside the assets font folder, used exactly as written, spaces
     * included; the array order sets the position of each cell.
     */
    public String[] fontNames = {
            "AlexBrush_Regular.ttf",
            "AllerDisplay.ttf",
            "DroidSans.ttf",
            "Capture_it.ttf",
            "OpenSans_BoldItalic.ttf",
            "Winter_Calligraphy.ttf",
            "beyond_wonderland.ttf",
            "MotionPicture_PersonalUseOnly.ttf",
            "RobotoCondensed_Regular.ttf",
            "SouthernAire_Personal_Use_Only.ttf",
            "Sansation_Regular.ttf",
            "contrast.ttf",
            "Walkway_UltraBold.ttf",
            "OpenSans_Italic.ttf",
            "Pacifico.ttf",
            "DK Cut Along.otf",
            "Sketch.ttf",
            "Roboto_Light.ttf"

    };


    public ChangeFontAdapter(Context c) {
        mContext = c;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    /**
     * getItem returns null and getItemId returns 0, so callers must use the position to index
     * fontNames.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A new view is made only when none is recycled; its 120 by 50 layout size is in pixels,
        // and recycled views keep the size from when they were made.
        if (convertView == null) {
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(120, 50));
            textView.setGravity(Gravity.CENTER);
            textView.setTextAlignment(Gravity.CENTER);
            textView.setPadding(2, 2, 2, 2);
        } else {
            textView = (TextView) convertView;
        }
        // The typeface is loaded from assets on every bind, recycled views included; for example
        // position 2 gives the path font/DroidSans.ttf. Locale.US keeps the formatting independent
        // of the device locale.
        Typeface tf = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), String.format(Locale.US, "font/%s", fontNames[position]));
        textView.setTypeface(tf);
        textView.setText("Text");

        // Text, color, size, alignment and background are set on every bind so a recycled view
        // always ends with the same look.
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.text_item_view));
        textView.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.coloritemBG)));
        return textView;
    }


}
