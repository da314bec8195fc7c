package com.piaap.scaneditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Stand-in for the photo-editor overlay library's PhotoEditorView: a layout holding the source
 * picture, the brush canvas above it, and the text and emoji items {@link PhotoEditor} adds on top.
 */
public class PhotoEditorView extends RelativeLayout {
    private final ImageView sourceImageView;
    final BrushDrawingView brushDrawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sourceImageView = new ImageView(context);
        sourceImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(sourceImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        brushDrawingView = new BrushDrawingView(context);
        addView(brushDrawingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The picture under everything else.
     */
    public ImageView getSource() {
        return sourceImageView;
    }
}
