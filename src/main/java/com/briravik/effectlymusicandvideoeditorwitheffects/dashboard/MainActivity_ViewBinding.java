/*
 * Connects a MainActivity to the views in its layout and to its click handlers, and later undoes
 * those connections. The constructor that takes a source view looks up each view by id under that
 * root. It casts each one to the expected type and stores it in a field of the target. For seven
 * clickable views it also installs a listener that calls the matching target method, and keeps the
 * view in a private field. unbind reverses all of this and may run only once per instance.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and a null value here means
   * the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * Each private view field below holds a view that has a click listener, so unbind can remove
   * that listener later. The gallery, slideshow and capture views are stored nowhere else.
   */
  private View view7f0a005a;

  private View view7f0a014b;

  private View view7f0a014a;

  private View view7f0a0160;

  private View view7f0a017e;

  private View view7f0a0189;

  private View view7f0a0177;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text names the
    // field in the error raised if the view is missing or has the wrong type.
    target.creationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_creations, "field 'creationRecyclerView'", RecyclerView.class);
    target.creationView = Utils.findRequiredViewAsType(source, R.id.ll_creationsView, "field 'creationView'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and then cast. The same
    // instance is therefore stored on the target, kept here, and given the listener.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    view7f0a005a = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onClickBannerStaticView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coins1, "field 'coins1' and method 'onClickCoins1'");
    target.coins1 = Utils.castView(view, R.id.iv_coins1, "field 'coins1'", ImageView.class);
    view7f0a014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoins1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'onClickBack'");
    target.backView = Utils.castView(view, R.id.iv_back, "field 'backView'", ImageView.class);
    view7f0a014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'scrollview'", NestedScrollView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.nativeAdsView = Utils.findRequiredViewAsType(source, R.id.rl_native_ads_view, "field 'nativeAdsView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_static_top, "field 'iv_static_top' and method 'onClickNativeStatic'");
    target.iv_static_top = Utils.castView(view, R.id.iv_static_top, "field 'iv_static_top'", ImageView.class);
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNativeStatic();
      }
    });
    target.native_ad_container = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'native_ad_container'", FrameLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
    target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
    target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
    target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
    // These three views only need click handling, so they are not cast or stored on the target,
    // and the error text names only the method.
    view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'onClickGallery'");
    view7f0a017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slideShow, "method 'onClickSlideShow'");
    view7f0a0189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSlideShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_capture, "method 'onClickCapture'");
    view7f0a0177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, even if clearing the fields below fails
    // partway.
    this.target = null;

    // Only the fields this class set are nulled, so the activity does not keep views after
    // unbinding.
    target.creationRecyclerView = null;
    target.creationView = null;
    target.adContainer = null;
    target.coins1 = null;
    target.backView = null;
    target.scrollview = null;
    target.bannerView = null;
    target.bottomView = null;
    target.nativeAdsView = null;
    target.iv_static_top = null;
    target.native_ad_container = null;
    target.parentView = null;
    target.adFullView = null;
    target.adCloseView = null;
    target.adFullImageView = null;

    // Each listener is an anonymous class that captures the target. Removing it stops the views
    // from keeping the activity reachable, and stops clicks from reaching a handler after unbind.
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
    view7f0a014b.setOnClickListener(null);
    view7f0a014b = null;
    view7f0a014a.setOnClickListener(null);
    view7f0a014a = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
    view7f0a0177.setOnClickListener(null);
    view7f0a0177 = null;
  }
}
