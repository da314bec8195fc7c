/*
 * Connects GalleryActivity to its layout. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any root it is given; each view found is stored in an
 * activity field, and six of them get click handlers that call activity methods. Views with a
 * handler are also kept in this object's own fields, so unbind can still detach their listeners
 * after it has nulled the activity's fields. Each binding can be unbound once.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;

/**
 * Wires the views of GalleryActivity's layout into its fields and click handlers, and unbind()
 * undoes this. Every listed id must exist in the layout, because the required lookups throw when a
 * view is missing.
 */
public class GalleryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind, and that null is how a second unbind is
     * detected.
     */
    private GalleryActivity target;

    /**
     * The six clickable views, held here so unbind can remove their listeners.
     */
    private View viewAdContainer;
    private View viewBack;
    private View viewDone;
    private View viewCoins1;
    private View viewCoins2;
    private View viewCoins3;

    @UiThread
    public GalleryActivity_ViewBinding(GalleryActivity target) {
        // The decor view is the root of the whole window, so this must run after the activity's
        // content view is set, or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text is used only in the exception message when the id is missing or the view
        // has another type.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_no_data_view, "field 'noDataView'", LinearLayout.class);
        target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
        target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
        target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        // Lookup and cast are split so the same view can be given a listener and kept in
        // viewAdContainer; the message names both the field and the method, since both need this
        // id.
        view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
        target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
        viewAdContainer = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has moved
        // on, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBannerStaticView();
            }
        });
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'backView' and method 'onClickBackView'");
        target.backView = Utils.castView(view, R.id.iv_back, "field 'backView'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackView();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_done, "field 'doneView' and method 'onClickNextView'");
        target.doneView = Utils.castView(view, R.id.iv_done, "field 'doneView'", ImageView.class);
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNextView();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_galleryVideos, "field 'recyclerView'", RecyclerView.class);
        // The three coin views follow the same pattern, each with its own handler.
        view = Utils.findRequiredView(source, R.id.iv_coins1, "field 'coins1' and method 'onClickCoins1'");
        target.coins1 = Utils.castView(view, R.id.iv_coins1, "field 'coins1'", ImageView.class);
        viewCoins1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCoins1();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_coins2, "field 'coins2' and method 'onClickCoins2'");
        target.coins2 = Utils.castView(view, R.id.iv_coins2, "field 'coins2'", ImageView.class);
        viewCoins2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCoins2();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_coins3, "field 'coins3' and method 'onClickCoins3'");
        target.coins3 = Utils.castView(view, R.id.iv_coins3, "field 'coins3'", ImageView.class);
        viewCoins3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCoins3();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryActivity target = this.target;
        // A repeated unbind fails here instead of hitting the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches these fields sees null, so it must not run after
        // unbind.
        target.parentView = null;
        target.noDataView = null;
        target.adFullView = null;
        target.adCloseView = null;
        target.adFullImageView = null;
        target.bannerView = null;
        target.adContainer = null;
        target.bottomView = null;
        target.backView = null;
        target.doneView = null;
        target.recyclerView = null;
        target.coins1 = null;
        target.coins2 = null;
        target.coins3 = null;

        // Each listener is an anonymous class holding the final target, so removing it stops the
        // views from keeping a reference to the activity.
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
