package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the AdMob SDK's RewardedAd (19.x API). It never fills an ad: isLoaded() is always
 * false, and neither callback is ever called.
 */
public class RewardedAd {
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * There is no ad service: the request stays unanswered.
     */
    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
