package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's FullScreenContentCallback (19.x): what a shown full-screen ad
 * reports. The stand-in never shows one, so it never calls it.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
