/*
 * Lazily created singleton that builds and loads AdMob interstitial ads for a given ad unit id.
 * Each load call returns a new ad object. Its listener reports a successful load through the one
 * static onLoad listener shared by all ads, reports closing through the listener passed to that
 * call, and retries failed loads after a fixed delay. Callers set the static load listener before
 * calling load, since onAdLoaded invokes it directly.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.ad;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

public class AdmobMeditionInterstitialHelper {

    public String logTag = "AdmobMeditionInterstitialHelper";
    private static AdmobMeditionInterstitialHelper instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check inside the lock stops two threads from both creating one.
     */
    public static AdmobMeditionInterstitialHelper getInstance() {
        try {
            if (instance == null) {
                synchronized (AdmobMeditionInterstitialHelper.class) {
                    if (instance == null)
                        instance = new AdmobMeditionInterstitialHelper();
                }
            }
        } catch (Exception e) {
            Log.i("InterstitialHelper", "AdmobInterstitial:" + e.getMessage());
        }
        return instance;
    }

    public interface onInterstitialAdListener {
        void onClosed();
    }

    public interface onLoadAdListener {
        void onLoad();
    }

    /**
     * Static and shared, so the latest setLoadListener call decides which caller hears about every
     * later successful load.
     */
    public static AdmobMeditionInterstitialHelper.onLoadAdListener onLoad;

    public static void setLoadListener(AdmobMeditionInterstitialHelper.onLoadAdListener onLoad) {
        AdmobMeditionInterstitialHelper.onLoad = onLoad;
    }

    public InterstitialAd load(Context context, onInterstitialAdListener interstitialAdListener, String id) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        try {
            final AdmobMeditionInterstitialHelper.onInterstitialAdListener listener = interstitialAdListener;
            interstitialAd.setAdUnitId(id);
            // Loading starts here with the request from TestDeviceHelper, before setAdListener
            // below.
            interstitialAd.loadAd(TestDeviceHelper.getRequestId());

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(logTag, "onAdLoaded:AdmobInterstitial");
                    onLoad.onLoad();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.i(logTag, "onAdFailedToLoad:AdmobInterstitial:" + i);
                    // Retries the same ad object after StringUtils.ad_delay_time milliseconds on
                    // every failure, with no limit on the number of attempts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.loadAd(TestDeviceHelper.getRequestId());
                        }
                    }, StringUtils.ad_delay_time);
                }

                @Override
                public void onAdOpened() {
                    Log.i(logTag, "onAdOpened:AdmobInterstitial");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.i(logTag, "onAdLeftApplication:AdmobInterstitial");
                }

                @Override
                public void onAdClosed() {
                    Log.i(logTag, "onAdClosed:AdmobInterstitial");
                    // Uses the listener passed to this load call, so each ad reports closing to
                    // its own caller.
                    listener.onClosed();
                }
            });

        } catch (Exception e) {
            Log.i("InterstitialHelper", "AdmobInterstitial:" + e.getMessage());
        }
        // Returned even if setup threw, in which case the ad may have no unit id or listener.
        return interstitialAd;
    }

}
