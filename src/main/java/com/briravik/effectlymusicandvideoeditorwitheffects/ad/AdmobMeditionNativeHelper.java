package com.briravik.effectlymusicandvideoeditorwitheffects.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

/**
 * Loads the ad for a native slot into its container. The slot's static image stays on screen
 * until an ad has loaded; a failed load keeps it and is not retried. The loaded ad views are
 * kept until onDestroy releases them.
 */
public class AdmobMeditionNativeHelper {

    private static final String TAG = "AdmobNativeHelper";
    private static final ArrayList<AdView> adViews = new ArrayList<>();

    /**
     * Loads an ad into the screen's (or exit dialog's) container, in place of staticImage.
     */
    public static void loadExitAd(Context context, FrameLayout adContainer, ImageView staticImage, String adUnitId) {
        load(context, adContainer, staticImage, null, adUnitId);
    }

    /**
     * Loads an ad into a list row; the row's card is shown once the ad is in.
     */
    public static void adapterLoadAd(Context context, FrameLayout adContainer, ImageView staticImage, CardView topCard, String adUnitId) {
        load(context, adContainer, staticImage, topCard, adUnitId);
    }

    private static void load(Context context, final FrameLayout adContainer, final ImageView staticImage, final CardView topCard, String adUnitId) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded:AdmobNative");
                adContainer.setVisibility(View.VISIBLE);
                staticImage.setVisibility(View.GONE);
                if (topCard != null) {
                    topCard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, "onAdFailedToLoad:AdmobNative:" + loadAdError.getMessage());
            }
        });
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adViews.add(adView);
        adView.loadAd(TestDeviceHelper.getRequestId());
    }

    /**
     * Destroys every ad view loaded since the last call and lets go of them.
     */
    public static void onDestroy() {
        for (AdView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
    }
}
