package com.briravik.effectlymusicandvideoeditorwitheffects.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.EffectVideo;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

/**
 * Shows an app-open ad when the app comes back to the foreground. EffectVideo.onCreate builds it
 * and drops it, so it registers itself for the application's activity callbacks, which keep it.
 * Ads are loaded with StringUtils.New_OpenAd only while StringUtils.isEnableAds is set, and none
 * is shown over the splash screen, which sets StringUtils.isSplashOpen while it is resumed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";

    private final EffectVideo myApplication;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private int startedActivities = 0;
    private boolean isChangingConfigurations = false;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;

    public AppOpenManager(EffectVideo myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Requests an ad unless one is held or loading, ads are off, or the splash has not set the id yet.
     * A failed load is only logged; the next activity start asks again.
     */
    public void fetchAd() {
        if (appOpenAd != null || isLoadingAd || !StringUtils.isEnableAds || StringUtils.New_OpenAd.isEmpty()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(myApplication, StringUtils.New_OpenAd, TestDeviceHelper.getRequestId(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        Log.i(LOG_TAG, "onAppOpenAdFailedToLoad:" + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Shows the held ad over the current activity, unless ads are off or the splash is on screen.
     */
    public void showAdIfAvailable() {
        if (isShowingAd || appOpenAd == null || currentActivity == null
                || !StringUtils.isEnableAds || StringUtils.isSplashOpen) {
            fetchAd();
            return;
        }
        appOpenAd.show(currentActivity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                Log.i(LOG_TAG, "onAdFailedToShowFullScreenContent:" + adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * The first started activity after all were stopped means the app came to the foreground. The
     * check is posted so it runs after that activity's onResume has set StringUtils.isSplashOpen.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivities++;
        if (startedActivities == 1 && !isChangingConfigurations) {
            handler.post(this::showAdIfAvailable);
        } else {
            fetchAd();
        }
        isChangingConfigurations = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        isChangingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
