// Stand-in for Google's mobile ads, which are not served here: the banner view. With no ad server
// no banner ever loads, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK's loadAd sends a request and reports the result to an AdListener. This one drops the
     * request, and the view extends plain View rather than a ViewGroup.
     */
    public void loadAd(AdRequest request) {
    }
}
