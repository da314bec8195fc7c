/*
 * Picks one static full-screen ad at random from the shared list in Temp, shows its banner in an
 * image view through Glide, switches between the ad view and the shop screen, and opens the ad's
 * store link when the banner is tapped. A lazily created shared instance is returned by
 * getInstance. The two load overloads differ only in whether a DrawerLayout is also locked or
 * unlocked. The close button's listener calls load again with isShopOpen false, so it redraws a
 * random banner and registers fresh listeners. The banner's click handler reads fullScreenAds and
 * currentAdIndex when tapped, so a later load changes which ad a tap opens.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.TextFormatter;

import com.bumptech.glide.Glide;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;

import java.util.ArrayList;

public class StaticInterstitialHelper {

    /**
     * Created on first use by getInstance with the no-argument constructor.
     */
    private static StaticInterstitialHelper instance;
    private String TAG = "StaticInterstitialHelper";
    /**
     * Each load replaces this with the list reference held in Temp.fullScreenStaticAd, so it
     * shares that list rather than keeping its own.
     */
    public ArrayList<FullScreenStaticAd> fullScreenAds;
    /**
     * Index of the ad whose banner is shown, which the banner click handler uses to pick the store
     * URL; it keeps its previous value when the list is empty.
     */
    public int currentAdIndex = 0;

    /**
     * The context is not stored; both constructors only start with an empty list that load later
     * replaces.
     */
    public StaticInterstitialHelper(Context context) {
        fullScreenAds = new ArrayList<>();
    }

    public StaticInterstitialHelper() {
        fullScreenAds = new ArrayList<>();
    }

    /**
     * A singleton object. Because of the static flag, there will only ever be
     * one copy of this instance in the application.
     *
     * @return The shared helper instance.
     */
    @SuppressLint("LongLogTag")
    public static StaticInterstitialHelper getInstance() {
        try {
            // Double-checked creation: the outer test skips the lock once the instance exists, and
            // the inner test keeps two threads that both saw null from each creating one.
            if (instance == null) {

                synchronized (StaticInterstitialHelper.class) {

                    if (instance == null) {
                        instance = new StaticInterstitialHelper();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and whatever instance holds at that point, possibly
            // null, is returned.
            Log.i("StaticInterstitialHelper", TextFormatter.builder("Exception++:").append(e.getMessage()).toString());
        }
        return instance;
    }

    @SuppressLint("LongLogTag")
    public void load(Context context, LinearLayout adView, RelativeLayout screenView, ImageView shopImg, ImageView closeShopImg, DrawerLayout drawerLayout, boolean isShopOpen) {

        try {

            // If Temp.fullScreenStaticAd is null, size() throws and the catch logs it; the
            // visibility and listener setup below still run.
            fullScreenAds = Temp.fullScreenStaticAd;
            if (fullScreenAds.size() > 0) {
                // Math.random() is in [0, 1), so the product stays below size and the cast
                // truncates to a valid index; for example size 4 and 0.73 give 2.92, so index 2.
                currentAdIndex = (int) (fullScreenAds.size() * Math.random());
                Glide.with(context).load(fullScreenAds.get(currentAdIndex).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(shopImg);
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MAIN_ACTIVITY++");
        }
        // When the shop is open the ad view is hidden, the shop screen shown and the drawer locked
        // closed so it cannot be swiped open over it; otherwise the reverse, with the drawer
        // unlocked.
        if (isShopOpen) {
            adView.setVisibility(View.GONE);
            screenView.setVisibility(View.VISIBLE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            adView.setVisibility(View.VISIBLE);
            screenView.setVisibility(View.GONE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        closeShopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing re-enters load with false, which also picks a new random banner and
                // replaces both listeners.
                load(context, adView, screenView, shopImg, closeShopImg, drawerLayout, false);
            }
        });
        shopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list or a null store URL throws here and is only logged, so the tap
                // then does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fullScreenAds.get(currentAdIndex).getAppStoreURL().toString()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("onClickStaticAds Error--:"), "MainActivity+++");
                }
            }
        });


    }

    /**
     * Same steps as the other overload but with no DrawerLayout, so only the two views' visibility
     * is switched.
     */
    @SuppressLint("LongLogTag")
    public void load(Context context, LinearLayout adView, RelativeLayout screenView, ImageView shopImg, ImageView closeShopImg, boolean isShopOpen) {

        try {

            fullScreenAds = Temp.fullScreenStaticAd;
            if (fullScreenAds.size() > 0) {
                currentAdIndex = (int) (fullScreenAds.size() * Math.random());
                Glide.with(context).load(fullScreenAds.get(currentAdIndex).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(shopImg);
            }
        } catch (Exception e) {
            TextFormatter.logError(e, TextFormatter.builder("static Ads exception"), "MAIN_ACTIVITY++");
        }
        if (isShopOpen) {
            adView.setVisibility(View.GONE);
            screenView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.VISIBLE);
            screenView.setVisibility(View.GONE);
        }
        closeShopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls this overload back so closing stays free of drawer changes.
                load(context, adView, screenView, shopImg, closeShopImg, false);
            }
        });
        shopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fullScreenAds.get(currentAdIndex).getAppStoreURL().toString()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    TextFormatter.logError(e, TextFormatter.builder("onClickStaticAds Error--:"), "MainActivity+++");
                }
            }
        });


    }
}
