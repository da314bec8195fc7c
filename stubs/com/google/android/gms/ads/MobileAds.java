package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the AdMob SDK's MobileAds (19.x API): there is no ad service here, so initializing
 * only reports completion on the main looper.
 */
public class MobileAds {

    /**
     * The deprecated form taking the app id. Nothing to set up, so it does nothing.
     */
    public static void initialize(Context context, String appId) {
    }

    /**
     * Answers once, later, on the main looper, as the SDK does.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
