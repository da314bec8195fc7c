/*
 * Gson model for the whole static ads response: an image base string plus four lists of ad
 * entries, each bound to its JSON key by @SerializedName.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StaticAds {

    @SerializedName("imageBase")
    @Expose
    private String imageBase;
    @SerializedName("banners")
    @Expose
    private ArrayList<BannerStaticAd> banners = null;
    @SerializedName("fullscreen")
    @Expose
    private ArrayList<FullScreenStaticAd> fullscreen = null;
    /**
     * The JSON key is native, a Java keyword, so the field is named _native and the key is mapped
     * here; getNative and setNative expose it.
     */
    @SerializedName("native")
    @Expose
    private ArrayList<NativeStaticAds> _native = null;
    @SerializedName("coin")
    @Expose
    private ArrayList<CoinStaticAds> coin = null;

    public ArrayList<BannerStaticAd> getBannerStaticAds() {
        return banners;
    }

    public ArrayList<CoinStaticAds> getCoin() {
        return coin;
    }

    public ArrayList<FullScreenStaticAd> getFullScreenStaticAd() {
        return fullscreen;
    }

    public String getImageBase() {
        return imageBase;
    }

    public ArrayList<NativeStaticAds> getNative() {
        return _native;
    }

    public void setBannerStaticAds(ArrayList<BannerStaticAd> banners) {
        this.banners = banners;
    }

    public void setCoin(ArrayList<CoinStaticAds> coin) {
        this.coin = coin;
    }

    public void setFullScreenStaticAd(ArrayList<FullScreenStaticAd> fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setImageBase(String imageBase) {
        this.imageBase = imageBase;
    }

    public void setNative(ArrayList<NativeStaticAds> _native) {
        this._native = _native;
    }

}
