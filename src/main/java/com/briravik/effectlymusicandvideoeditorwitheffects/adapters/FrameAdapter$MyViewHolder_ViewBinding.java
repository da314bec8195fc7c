/*
 * Fills the image and card fields of a FrameAdapter holder from row_filter_view, and clears them
 * on unbind. Each lookup throws if the id is absent or the view has another type.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;

public class FrameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FrameAdapter.MyViewHolder target;

  @UiThread
  public FrameAdapter$MyViewHolder_ViewBinding(FrameAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_file_thumb, "field 'iv_image'", ImageView.class);
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'rl_select'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind; the target is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.rl_select = null;
  }
}
