package com.piaap.scaneditor;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Stand-in for the photo-editor overlay library's TextStyleBuilder: the colour and font to give a
 * text. Only what was set is applied; the rest of the text's look is left as it is.
 */
public class TextStyleBuilder {
    private Integer textColor;
    private Typeface textFont;

    public void withTextColor(int color) {
        textColor = color;
    }

    public void withTextFont(Typeface typeface) {
        textFont = typeface;
    }

    void applyStyle(TextView textView) {
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        if (textFont != null) {
            textView.setTypeface(textFont);
        }
    }
}
