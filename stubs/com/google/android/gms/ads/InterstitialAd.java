// Stand-in for Google's mobile ads, which are not served here. With no ad server no interstitial
// ever loads, so show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No ad unit id check is made here, while the SDK throws if setAdUnitId was not called before
     * loadAd.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
