// Stand-in for Google's mobile ads, which are not served here. With no ad server no rewarded ad
// ever loads, so isLoaded() is false and show() has nothing to show.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    /**
     * The listener is dropped, so no callback ever reaches it, not even
     * onRewardedVideoAdFailedToLoad, which the SDK calls when a load fails.
     */
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
