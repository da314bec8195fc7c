/*
 * Builds a Google Mobile Ads request that registers a fixed set of device IDs as test devices.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.ad;

import com.google.android.gms.ads.AdRequest;

public class TestDeviceHelper {

    /**
     * Each call returns a new request built with the same five test device IDs.
     */
    public static AdRequest getRequestId() {
        return new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("6E9EECC6B0228DBBD0BA4CE1EC9ECB2F")
                .addTestDevice("D7DD1249918E70D02A71A701A2319FBD")
                .addTestDevice("0DC29DC7CE2A960E9B2DBEE723EAA718")
                .addTestDevice("1A1AE87781AD277E86218812C604588F")
                .build();
    }
}
