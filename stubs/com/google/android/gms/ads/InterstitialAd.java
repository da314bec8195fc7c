package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's InterstitialAd (19.x API). It never fills an ad: isLoaded() is
 * always false, show() has nothing to show, and no AdListener method is ever called.
 */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * There is no ad service: the request stays unanswered.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
