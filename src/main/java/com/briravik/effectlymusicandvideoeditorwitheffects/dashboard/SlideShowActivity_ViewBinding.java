/*
 * Binds the views of a slideshow screen to fields of a SlideShowActivity and wires six of them to
 * click handlers on that activity. The constructor looks up each view by id under a root view,
 * which defaults to the window's decor view, stores it in the activity, and attaches listeners
 * that forward clicks to the activity's methods. The views that carry listeners are also kept in
 * this object so that unbind() can detach them. unbind() clears every field and listener and may
 * be called only once per instance.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;

/**
 * Each instance serves one activity from construction to a single unbind() call.
 */
public class SlideShowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null as proof that the bindings were
   * already cleared.
   */
  private SlideShowActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the other five view fields below follow
   * the same pattern.
   */
  private View viewAdContainer;

  private View viewCoins1;

  private View viewBack;

  private View viewDone;

  private View viewCoins2;

  private View viewCoins3;

  @UiThread
  public SlideShowActivity_ViewBinding(SlideShowActivity target) {
    // The decor view is the root of the whole window, so each id below is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideShowActivity_ViewBinding(final SlideShowActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view is not of the given class, so a
    // layout change that drops or retypes one of these views fails here, at construction, rather
    // than on first use.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.imageListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'imageListRecyclerView'", RecyclerView.class);
    target.selectImagesLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_images, "field 'selectImagesLinearLayout'", LinearLayout.class);
    target.imageSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_selection, "field 'imageSelectionRecyclerView'", RecyclerView.class);
    target.imageCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_selected_image_count, "field 'imageCountTextView'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    // A view that fills a field and also takes a click is looked up once as a plain View, then
    // cast for the field and remembered for unbind(); the description names both the field and the
    // handler so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    viewAdContainer = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClickBannerStaticView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'onClickBackView'");
    target.backView = Utils.castView(view, R.id.iv_back, "field 'backView'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'doneView' and method 'onClickNextView'");
    target.doneView = Utils.castView(view, R.id.iv_done, "field 'doneView'", ImageView.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coins1, "field 'coins1' and method 'onClickCoins1'");
    target.coins1 = Utils.castView(view, R.id.iv_coins1, "field 'coins1'", ImageView.class);
    viewCoins1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoins1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coins2, "field 'coins2' and method 'onClickCoins2'");
    target.coins2 = Utils.castView(view, R.id.iv_coins2, "field 'coins2'", ImageView.class);
    viewCoins2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoins2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coins3, "field 'coins3' and method 'onClickCoins3'");
    target.coins3 = Utils.castView(view, R.id.iv_coins3, "field 'coins3'", ImageView.class);
    viewCoins3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoins3();
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_no_data_view, "field 'noDataView'", LinearLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.ll_data_view, "field 'dataView'", LinearLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
    target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
    target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
    target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideShowActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views of a layout it no longer uses.
    target.bottomView = null;
    target.imageListRecyclerView = null;
    target.selectImagesLinearLayout = null;
    target.imageSelectionRecyclerView = null;
    target.imageCountTextView = null;
    target.bannerView = null;
    target.adContainer = null;
    target.backView = null;
    target.doneView = null;
    target.coins1 = null;
    target.coins2 = null;
    target.coins3 = null;
    target.noDataView = null;
    target.dataView = null;
    target.parentView = null;
    target.adFullView = null;
    target.adCloseView = null;
    target.adFullImageView = null;

    // Each anonymous listener captured target, so removing it breaks the path from the view back
    // to the activity.
    viewAdContainer.setOnClickListener(null);
    viewAdContainer = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewCoins1.setOnClickListener(null);
    viewCoins1 = null;
    viewCoins2.setOnClickListener(null);
    viewCoins2 = null;
    viewCoins3.setOnClickListener(null);
    viewCoins3 = null;
  }
}
