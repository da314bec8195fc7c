package com.piaap.scaneditor;

import android.view.View;

/**
 * Stand-in for the photo-editor overlay library's OnPhotoEditorListener: what {@link PhotoEditor}
 * reports about the items on its {@link PhotoEditorView}.
 */
public interface OnPhotoEditorListener {
    /**
     * A text was long-pressed or double-tapped: the user asks to edit it. rootView is the value to
     * hand back to {@link PhotoEditor#editText}.
     */
    void onEditTextChangeListener(View rootView, String text, int colorCode);

    /**
     * A text was tapped once, which selects it.
     */
    void onEditTextClickListener(View rootView, String text, int colorCode);

    /**
     * An item was added; numberOfAddedViews counts every item now on the view.
     */
    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    /**
     * An item was removed; numberOfAddedViews counts the items left.
     */
    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    /**
     * A finger went down on an item (to move it) or on the canvas in brush mode.
     */
    void onStartViewChangeListener(ViewType viewType);

    /**
     * That finger went up.
     */
    void onStopViewChangeListener(ViewType viewType);
}
