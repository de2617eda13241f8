package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ad service's reward (not served here): what a watched rewarded video grants.
 */
public interface RewardItem {

    /**
     * The library's reward also gives a type.
     */
    int getAmount();
}
