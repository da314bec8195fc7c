/*
 * Fills the view fields of a CreationsAdapter ad-row holder from its inflated layout, and empties
 * them again on unbind. The constructor looks up five ids inside source and casts each view to its
 * field's type. ButterKnife.bind in the holder's constructor is what creates this object. unbind
 * drops the holder reference before clearing the fields, so it can run only once per binding.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;

public class CreationsAdapter$AdmobNativeHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private CreationsAdapter.AdmobNativeHolder target;

  @UiThread
  public CreationsAdapter$AdmobNativeHolder_ViewBinding(CreationsAdapter.AdmobNativeHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // from source or the view has another type, so item_native_ad must contain all five ids.
    target.staticNativeImage = Utils.findRequiredViewAsType(source, R.id.iv_static, "field 'staticNativeImage'", ImageView.class);
    target.topCardView = Utils.findRequiredViewAsType(source, R.id.tops, "field 'topCardView'", CardView.class);
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.ll_native_view, "field 'nativeView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationsAdapter.AdmobNativeHolder target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staticNativeImage = null;
    target.topCardView = null;
    target.adContainerFrameLayout = null;
    target.llNative_ad_container = null;
    target.nativeView = null;
  }
}
