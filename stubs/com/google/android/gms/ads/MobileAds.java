package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the ad service's entry point (not served here): a plain stand-in, no ad ever loads.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    /**
     * A new object each call, unlike the library's single shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
