/*
 * Binds StartActivity's layout into the activity. The constructor looks up each view by resource
 * id and stores it in a field of the activity. For clickable views it also adds a debouncing
 * listener that forwards the click to an activity handler, and keeps the view in a field here.
 * unbind reverses this: it clears the activity's view fields, removes every listener and drops the
 * target, so a second call throws. Lookups run from the given root view, so the activity's content
 * view must already be set when the constructor runs on the UI thread.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;

public class StartActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it stays non-null until unbind, which uses null as its "already
     * cleared" marker.
     */
    private StartActivity target;
    /**
     * One field per view that received a click listener. They are kept only so unbind can remove
     * those listeners; viewMenu has no matching field on the activity.
     */
    private View viewPrivacyPolicy;
    private View viewOtherApp;
    private View viewShareApp;
    private View viewRateApp;
    private View viewAdContainer;
    private View viewStart;
    private View viewOtherAppIcon;
    private View viewShareIcon;
    private View viewRateUs;
    private View viewAnimation;
    private View viewStaticNativeImage;
    private View viewCoins1;
    private View viewMenu;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        // Searches from the window's decor view, so any id in the whole window can be found; a
        // view missing at this point makes the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;

        // Reused scratch reference for each clickable view, so one local can serve every lookup.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
        target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
        target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
        target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        // Clickable views are looked up in two steps, first as a plain View and then cast, so the
        // same reference can be typed for the activity field, stored here and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_other, "field 'otherApp' and method 'onClickMoreApp'");
        target.otherApp = Utils.castView(view, R.id.ll_other, "field 'otherApp'", LinearLayout.class);
        viewOtherApp = view;
        // The debouncing listener ignores a repeat click that arrives before its reset runs, so a
        // quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured final parameter rather than this.target, so the
                // handler does not depend on the binding's field; unbind removes the listener
                // instead.
                target.onClickMoreApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_policy, "field 'privacyPolicy' and method 'onClickPolicyApp'");
        target.privacyPolicy = Utils.castView(view, R.id.ll_policy, "field 'privacyPolicy'", LinearLayout.class);
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPolicyApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rate_app, "field 'rateApp' and method 'onClickRateApp'");
        target.rateApp = Utils.castView(view, R.id.ll_rate_app, "field 'rateApp'", LinearLayout.class);
        viewRateApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRateApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'shareApp' and method 'onClickShareApp'");
        target.shareApp = Utils.castView(view, R.id.ll_share_app, "field 'shareApp'", LinearLayout.class);
        viewShareApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareApp();
            }
        });
        // Bound as an ImageView; castView throws if the layout holds a different view type under
        // this id.
        view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
        target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
        viewAdContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBannerStaticView();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start, "field 'iv_start' and method 'onClickStartApp'");
        target.iv_start = Utils.castView(view, R.id.iv_start, "field 'iv_start'", ImageView.class);
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_app, "field 'iv_other_app' and method 'onClickStartOtherApp'");
        target.iv_other_app = Utils.castView(view, R.id.iv_other_app, "field 'iv_other_app'", ImageView.class);
        viewOtherAppIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartOtherApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClickStartShareApp'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        viewShareIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartShareApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rate_us, "field 'iv_rate_us' and method 'onClickStartRateApp'");
        target.iv_rate_us = Utils.castView(view, R.id.iv_rate_us, "field 'iv_rate_us'", ImageView.class);
        viewRateUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartRateApp();
            }
        });
        // version and dLayout receive no listener, so they need no matching field here.
        target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
        target.dLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.animation_view, "field 'animationView' and method 'onClickAnimationView'");
        target.animationView = Utils.castView(view, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        viewAnimation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAnimationView();
            }
        });
        // llNative_ad_container and adContainerFrameLayout below are plain lookups with no click
        // handling.
        target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_static_top, "field 'staticNativeImage' and method 'onClickNativeStatic'");
        target.staticNativeImage = Utils.castView(view, R.id.iv_static_top, "field 'staticNativeImage'", ImageView.class);
        viewStaticNativeImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNativeStatic();
            }
        });
        target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_coins1, "field 'coins1' and method 'onClickCoins1'");
        target.coins1 = Utils.castView(view, R.id.iv_coins1, "field 'coins1'", ImageView.class);
        viewCoins1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCoins1();
            }
        });
        // iv_menu only gets a listener and no activity field, so viewMenu is the only reference to
        // it.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClickDrawer'");
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDrawer();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and set to null before anything is cleared, so a second
        // call finds null and throws instead of clearing twice.
        StartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.parentView = null;
        target.adFullView = null;
        target.adCloseView = null;
        target.adFullImageView = null;
        target.bannerView = null;
        target.bottomView = null;
        target.otherApp = null;
        target.privacyPolicy = null;
        target.rateApp = null;
        target.shareApp = null;
        target.adContainer = null;
        target.iv_start = null;
        target.iv_other_app = null;
        target.iv_share = null;
        target.iv_rate_us = null;
        target.version = null;
        target.dLayout = null;
        target.animationView = null;
        target.llNative_ad_container = null;
        target.staticNativeImage = null;
        target.adContainerFrameLayout = null;
        target.coins1 = null;

        // Each listener is detached before its reference is dropped; these fields are not
        // null-checked, so they rely on the constructor having set every one of them.
        viewOtherApp.setOnClickListener(null);
        viewOtherApp = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewRateApp.setOnClickListener(null);
        viewRateApp = null;
        viewShareApp.setOnClickListener(null);
        viewShareApp = null;
        viewAdContainer.setOnClickListener(null);
        viewAdContainer = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
        viewOtherAppIcon.setOnClickListener(null);
        viewOtherAppIcon = null;
        viewShareIcon.setOnClickListener(null);
        viewShareIcon = null;
        viewRateUs.setOnClickListener(null);
        viewRateUs = null;
        viewAnimation.setOnClickListener(null);
        viewAnimation = null;
        viewStaticNativeImage.setOnClickListener(null);
        viewStaticNativeImage = null;
        viewCoins1.setOnClickListener(null);
        viewCoins1 = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
    }
}
