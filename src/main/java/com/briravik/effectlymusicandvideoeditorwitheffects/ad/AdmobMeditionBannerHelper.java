/*
 * Loads an AdMob banner into a given view and swaps it with a fallback image. A successful load
 * shows the banner and hides the image, while a failure shows the image, hides the banner and
 * schedules a retry. The last view passed to load is kept in a static field, so an Activity can
 * forward pause, resume and destroy through the static lifecycle methods. Only one banner is
 * tracked at a time, and each later load replaces the reference.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.ad;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

public class AdmobMeditionBannerHelper {

    private static String TAG = "AdmobBannerHelper";
    public static com.google.android.gms.ads.AdView adView;

    public static String getTag() {
        return TAG;
    }

    public static void load(final AdView bannerView, ImageView iv) {
        try {
            // Stored before the null check, so a null argument also clears the tracked banner and
            // turns the lifecycle methods into no-ops.
            adView = bannerView;
            if (bannerView == null) {
                return;
            }
            // The listener is registered before the first loadAd call below, so no load result is
            // missed.
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(AdmobMeditionBannerHelper.getTag(), "onAdLoaded:AdmobBanner");
                    bannerView.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    iv.setVisibility(View.VISIBLE);
                    bannerView.setVisibility(View.GONE);
                    Log.i(AdmobMeditionBannerHelper.getTag(), "onAdFailedToLoad:AdmobBanner:" + loadAdError.getMessage());
                    // Retries the same banner after StringUtils.ad_delay_time milliseconds, on every
                    // failure, while the banner is still on a screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the retry once the banner has been removed from the window,
                            // which also ends the chain of retries.
                            if (bannerView.isAttachedToWindow())
                                bannerView.loadAd(TestDeviceHelper.getRequestId());
                        }
                    }, StringUtils.ad_delay_time);
                }

                @Override
                public void onAdOpened() {
                    Log.i(AdmobMeditionBannerHelper.getTag(), "onAdLoaded:onAdOpened");
                }

                @Override
                public void onAdClicked() {
                    Log.i(AdmobMeditionBannerHelper.getTag(), "onAdLoaded:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    Log.i(AdmobMeditionBannerHelper.getTag(), "onAdLoaded:onAdClosed");
                }

                @Override
                public void onAdImpression() {
                    Log.i(AdmobMeditionBannerHelper.getTag(), "onAdLoaded:onAdImpression");
                }
            });
            bannerView.loadAd(TestDeviceHelper.getRequestId());
        } catch (Exception e) {
            // Any exception during setup is only logged; both views then keep whatever visibility
            // they had.
            Log.i(TAG, "AdmobBanner" + e.getMessage());
        }
    }


    /**
     * Acts only on the most recently loaded banner; banners passed to earlier load calls are not
     * reached.
     */
    public static void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    public static void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public static void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
