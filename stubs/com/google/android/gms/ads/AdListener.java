package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdListener (19.x, with both the LoadAdError and the deprecated int
 * failure forms). Every method does nothing unless overridden. The stand-in's ads never call any
 * of them, so the callers' retry-on-failure code never runs.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    @Deprecated
    public void onAdLeftApplication() {
    }
}
