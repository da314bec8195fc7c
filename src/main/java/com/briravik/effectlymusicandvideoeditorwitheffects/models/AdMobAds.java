/*
 * Gson model for one ad-configuration record. SerializedName maps each JSON key to a field, and
 * Expose marks the field for Gson instances set to handle only exposed fields. The boxed Integer
 * and Boolean types let a missing key stay null rather than become zero or false. Only part of the
 * record is readable: _id, appPackageName and createdon have no getters.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdMobAds {

    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("appOpenId")
    @Expose
    private String appOpenId;
    @SerializedName("appPackageName")
    @Expose
    private String appPackageName;
    @SerializedName("bannerId")
    @Expose
    private String bannerId;
    @SerializedName("createdon")
    @Expose
    private String createdon;
    @SerializedName("interstitialCount")
    @Expose
    private Integer interstitialCount;
    @SerializedName("interstitialId")
    @Expose
    private String interstitialId;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("nativeId")
    @Expose
    private String nativeId;
    /**
     * The JSON key is rewardVideoId, while the field and getter use the rewarded name.
     */
    @SerializedName("rewardVideoId")
    @Expose
    private String rewardedId;


    public String getAppId() {
        return appId;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public String getBannerId() {
        return bannerId;
    }

    /**
     * Returns null when the key was absent; unboxing that into an int throws NullPointerException.
     */
    public Integer getInterstitialCount() {
        return interstitialCount;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    /**
     * Boxed as well, so a missing isActive comes back null and not false.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getRewardedId() {
        return rewardedId;
    }



    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setInterstitialCount(Integer interstitialCount) {
        this.interstitialCount = interstitialCount;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }


}
