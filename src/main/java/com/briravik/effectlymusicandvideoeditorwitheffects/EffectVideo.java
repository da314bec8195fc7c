/*
 * Application subclass that sets up process-wide services once at startup. It stores itself in a
 * static field so other code can reach the application without a Context. It then initializes
 * connectivity checking, Firebase and analytics, a shared HTTP client for the networking library,
 * the Mobile Ads SDK and an app-open ad manager. The static accessors return null until onCreate
 * has run.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.androidnetworking.AndroidNetworking;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AppOpenManager;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class EffectVideo extends MultiDexApplication {
    /**
     * Set in onCreate; both static getters return this same instance.
     */
    private static EffectVideo effectVideo;

    public static EffectVideo getEffectVideo() {
        return effectVideo;
    }

    public static EffectVideo getInstance() {
        return effectVideo;
    }

    public Context getContext() {
        return effectVideo.getApplicationContext();
    }
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup below, so anything started from there that calls getInstance
        // sees a non-null value.
        effectVideo = this;
        MultiDex.install(this);
        InternetAvailabilityChecker.init(this);
        FirebaseApp.initializeApp(this);
        InternetAvailabilityChecker.getInstance();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        // The 120-second connect, read and write limits apply to every request made through
        // AndroidNetworking.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120,TimeUnit.SECONDS)
                .writeTimeout(120,TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(getApplicationContext(),okHttpClient);

        MobileAds.initialize(EffectVideo.this, getResources().getString(R.string.appId));
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Created only for what its constructor does; no reference to it is kept.
        new AppOpenManager(this);

    }



}
