/*
 * Shows an interstitial only when AdManager already holds one under "interstitial_<name>", the key
 * AdPreloader loads it under.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import java.util.Collections;

/** Shows the interstitial ad of a name, when one is loaded. */
public class AdShowHelper {
    public static final AdShowHelper INSTANCE = new AdShowHelper();

    /** Shows the interstitial of the name if one is loaded; returns whether it was. */
    public boolean showInterstitial(Activity activity, String name, Object from) {
        String key = "interstitial_" + name;
        if (!AdManager.isLoaded(key)) return false;
        // The show gets no listener, so the return value is all the caller learns.
        AdManager.showAd(activity, key, Collections.singletonList(key), null);
        return true;
    }
}
