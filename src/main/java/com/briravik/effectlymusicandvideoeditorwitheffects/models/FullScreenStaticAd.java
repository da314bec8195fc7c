/*
 * Gson-mapped record for a full-screen static ad, with the same seven keys as the banner and coin
 * ad classes. Gson fills the fields by their SerializedName keys, and the setters allow the same
 * fields to be set in code. Dates and URLs are kept as plain strings, and nothing is checked.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullScreenStaticAd {
    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("adsType")
    @Expose
    private String adsType;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("appStoreURL")
    @Expose
    private String appStoreURL;
    @SerializedName("bannerURL")
    @Expose
    private String bannerURL;
    @SerializedName("createdon")
    @Expose
    private String createdon;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;

    public String getAdsType() {
        return adsType;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppStoreURL() {
        return appStoreURL;
    }

    /**
     * Holds the image address under the bannerURL key, just as the other static ad records do.
     */
    public String getBannerURL() {
        return bannerURL;
    }

    public String getCreatedon() {
        return createdon;
    }

    /**
     * A missing isActive key leaves this null; treating it as a boolean without a check throws.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public String get_id() {
        return _id;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppStoreURL(String appStoreURL) {
        this.appStoreURL = appStoreURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
