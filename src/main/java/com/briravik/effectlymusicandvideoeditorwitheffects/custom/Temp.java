package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import com.briravik.effectlymusicandvideoeditorwitheffects.models.BannerStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.CoinStaticAds;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.NativeStaticAds;

import java.util.ArrayList;

/**
 * App-wide holder shared by the screens. SplashActivity fills the static ad lists from the server;
 * they start empty, so offline the screens find no static ads rather than null.
 */
public class Temp {
    public static ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public static ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public static ArrayList<CoinStaticAds> coinStaticAdView = new ArrayList<>();
    public static ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    /**
     * Number of banner ads in the last static ads response.
     */
    public static int size;
    /**
     * Rotation in degrees chosen in the editor.
     */
    public static int rotation;
    /**
     * Paths of the photos picked for the photo movie.
     */
    public static ArrayList<String> photoList = new ArrayList<>();
}
