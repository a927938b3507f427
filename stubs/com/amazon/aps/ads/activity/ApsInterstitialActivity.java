// Stand-in for Amazon APS's interstitial screen (com.amazon.aps.ads.activity.ApsInterstitialActivity):
// a plain activity holding a reference to its ad view.
package com.amazon.aps.ads.activity;

import android.app.Activity;
import com.amazon.device.ads.DTBAdView;
import java.lang.ref.WeakReference;

public class ApsInterstitialActivity extends Activity {
    public WeakReference<DTBAdView> c;

    /** True once the screen is closing. */
    public boolean c() {
        return isFinishing();
    }

    /** Shows the close indicator unless the ad draws its own; the stand-in's screen has none. */
    public void updateCloseIndicator() {
    }
}
