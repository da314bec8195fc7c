/*
 * Fills the thumbnail and card fields of a GalleryVideosAdapter holder from adapter_videos, and
 * clears them on unbind. A missing id or wrong view type makes the constructor throw, and a second
 * unbind throws IllegalStateException.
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

public class GalleryVideosAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GalleryVideosAdapter.MyViewHolder target;

  @UiThread
  public GalleryVideosAdapter$MyViewHolder_ViewBinding(GalleryVideosAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The card bound below is the view the adapter colours and listens to for selection.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_file_thumb, "field 'iv_image'", ImageView.class);
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'rl_select'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryVideosAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.rl_select = null;
  }
}
