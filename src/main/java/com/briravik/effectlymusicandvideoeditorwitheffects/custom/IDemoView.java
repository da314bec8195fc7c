/*
 * Contract for a screen that exposes its activity and GL texture view, and accepts the filter and
 * transfer item lists it should show.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import android.app.Activity;

import com.hw.photomovie.render.GLTextureView;
import com.briravik.effectlymusicandvideoeditorwitheffects.widget.FilterItem;
import com.briravik.effectlymusicandvideoeditorwitheffects.widget.TransferItem;

import java.util.List;

public interface IDemoView {
    Activity getActivity();

    GLTextureView getGLView();

    void setFilters(List<FilterItem> filters);

    void setTransfers(List<TransferItem> transfers);
}
