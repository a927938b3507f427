// Stand-in for HyBid's VAST rewarded screen (net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity): a plain activity.
package net.pubnative.lite.sdk.rewarded.activity;

import android.app.Activity;

public class VastRewardedActivity extends Activity {
    /** Closes the screen. */
    public static void c(VastRewardedActivity activity) {
        activity.finish();
    }
}
