package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

/**
 * Replacement for Fast Android Networking's entry point (1.0.x API): keeps the OkHttpClient given
 * at start-up and begins GET requests that run through it.
 */
public class AndroidNetworking {
    private static OkHttpClient okHttpClient;

    private AndroidNetworking() {
    }

    public static void initialize(Context context, OkHttpClient client) {
        okHttpClient = client;
    }

    /**
     * The client set by initialize, or a default one when initialize was not called.
     */
    public static OkHttpClient getClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
