package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the AdMob SDK's RewardItem: only the type is used.
 */
public interface RewardItem {
}
