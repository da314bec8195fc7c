/*
 * Binds ExportActivity to its layout. The constructor looks up each required view by id under a
 * source view, stores typed references in the activity's fields, and attaches click listeners that
 * forward to the activity's onClick methods. Every view that gets a listener is also kept in a
 * private field so that unbind can detach it later. unbind may run only once: it nulls the
 * activity's view fields and removes the listeners, and a second call throws.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;

public class ExportActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, so it also acts as the flag
     * that the bindings are still live.
     */
    private ExportActivity target;

    /**
     * Each view that got a click listener. The share icons have no field on the activity, so these
     * are the only references unbind can use to clear their listeners.
     */
    private View viewAdContainer;
    private View viewHome;
    private View viewCoins1;
    private View viewWhatsapp;
    private View viewFacebook;
    private View viewInstagram;
    private View viewTwitter;
    private View viewPrintrest;
    private View viewYouTube;
    private View viewTelegram;

    /**
     * Binds against the window's decor view. The activity's content view must already be set, or
     * the id lookups below find nothing and throw.
     */
    @UiThread
    public ExportActivity_ViewBinding(ExportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
     * missing or has the wrong type. The quoted description names the field or method in that
     * error, so a layout change fails at bind time instead of leaving a null field.
     */
    @UiThread
    public ExportActivity_ViewBinding(final ExportActivity target, View source) {
        this.target = target;

        View view;
        target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parentView, "field 'parentView'", LinearLayout.class);
        target.adFullView = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_view, "field 'adFullView'", RelativeLayout.class);
        target.adCloseView = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'adCloseView'", ImageView.class);
        target.adFullImageView = Utils.findRequiredViewAsType(source, R.id.adFullImageView, "field 'adFullImageView'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        // This id feeds both a field and a click method, so the view is found once untyped, cast
        // for the field, and then given its listener.
        view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
        target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
        viewAdContainer = view;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another before its
        // reset is posted, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBannerStaticView();
            }
        });
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'homeView' and method 'onClickHomeView'");
        target.homeView = Utils.castView(view, R.id.iv_home, "field 'homeView'", ImageView.class);
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHomeView();
            }
        });
        target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        target.videoPreviewLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_preview, "field 'videoPreviewLayout'", RelativeLayout.class);
        target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.iv_coins1, "field 'coins1' and method 'onClickCoins1'");
        target.coins1 = Utils.castView(view, R.id.iv_coins1, "field 'coins1'", ImageView.class);
        viewCoins1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCoins1();
            }
        });
        // The share icons are bound only for their click methods, and no activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.iv_whatsapp, "method 'onClickWhatsapp'");
        viewWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWhatsapp();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClickFacebook'");
        viewFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_insta, "method 'onClickInstagram'");
        viewInstagram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInstagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_twitter, "method 'onClickTwitter'");
        viewTwitter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTwitter();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_printrest, "method 'onClickPrintrest'");
        viewPrintrest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrintrest();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_youtube, "method 'onClickYouTube'");
        viewYouTube = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickYouTube();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_telegram, "method 'onClickTelegram'");
        viewTelegram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTelegram();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportActivity target = this.target;
        // A null target means an earlier unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references lets the views be collected without the activity
        // holding them.
        target.parentView = null;
        target.adFullView = null;
        target.adCloseView = null;
        target.adFullImageView = null;
        target.bannerView = null;
        target.adContainer = null;
        target.bottomView = null;
        target.homeView = null;
        target.playerView = null;
        target.videoPreviewLayout = null;
        target.playerParentCardView = null;
        target.coins1 = null;

        // Each anonymous listener captures the target, so it is cleared from its view before the
        // private reference to that view is dropped.
        viewAdContainer.setOnClickListener(null);
        viewAdContainer = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewCoins1.setOnClickListener(null);
        viewCoins1 = null;
        viewWhatsapp.setOnClickListener(null);
        viewWhatsapp = null;
        viewFacebook.setOnClickListener(null);
        viewFacebook = null;
        viewInstagram.setOnClickListener(null);
        viewInstagram = null;
        viewTwitter.setOnClickListener(null);
        viewTwitter = null;
        viewPrintrest.setOnClickListener(null);
        viewPrintrest = null;
        viewYouTube.setOnClickListener(null);
        viewYouTube = null;
        viewTelegram.setOnClickListener(null);
        viewTelegram = null;
    }
}
