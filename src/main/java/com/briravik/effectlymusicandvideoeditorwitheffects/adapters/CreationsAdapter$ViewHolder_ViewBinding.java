/*
 * Fills the thumbnail, name, delete icon and card fields of a CreationsAdapter row holder from its
 * layout, and clears them on unbind. Each lookup throws if adapter_creations lacks the id or the
 * view has another type.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;

public class CreationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreationsAdapter.ViewHolder target;

  @UiThread
  public CreationsAdapter$ViewHolder_ViewBinding(CreationsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.thumbView = Utils.findRequiredViewAsType(source, R.id.iv_file_thumb, "field 'thumbView'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.tv_file_nm, "field 'fileName'", TextView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'moreView'", ImageView.class);
    // The card goes into the holder's own itemView field, not RecyclerView.ViewHolder.itemView,
    // which stays the inflated root.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.cv_card_main, "field 'itemView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationsAdapter.ViewHolder target = this.target;
    // unbind works only once; the target is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbView = null;
    target.fileName = null;
    target.moreView = null;
    target.itemView = null;
  }
}
