/*
 * Static entry points that ask AdManager to load ads before they are needed; the single instance
 * holds no state, and every call goes straight to AdManager.loadAd.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import java.util.Collections;
import java.util.List;

/** Asks for ads ahead of the moment they are shown. */
public final class AdPreloader {
    public static final AdPreloader INSTANCE = new AdPreloader();

    private AdPreloader() {
    }

    /** Asks for an ad of the name for the placements. */
    public static void preload(Activity activity, String name, List<?> placements) {
        AdManager.loadAd(activity, name, placements);
    }

    /** Asks for an ad of the name, interstitial or rewarded, at most count times ahead. */
    public static void preload(Activity activity, String name, boolean interstitial, int count) {
        // An interstitial uses the key "interstitial_<name>", which AdShowHelper checks before
        // showing, and that key is also the only placement; a count of 0 or less asks for nothing.
        String key = interstitial ? "interstitial_" + name : name;
        if (count > 0) AdManager.loadAd(activity, key, Collections.singletonList(key));
    }
}
