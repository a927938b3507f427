// Stand-in for HyBid's VAST interstitial screen (net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity): a plain activity.
package net.pubnative.lite.sdk.interstitial.activity;

import android.app.Activity;

public class VastInterstitialActivity extends Activity {
    /** Closes the screen. */
    public static void c(VastInterstitialActivity activity) {
        activity.finish();
    }
}
