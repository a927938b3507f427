/*
 * Thin static entry points for the unlock flows. Full-screen loads, shows and readiness checks go
 * straight to AdManager, and unit ids come from AdIdRegistry. Interstitials are kept in AdManager
 * under the name with an "interstitial_" prefix.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import java.util.Collections;
import java.util.List;

/** The ads of the unlock flows: rewarded ads, or interstitials where the config says so. */
public final class AdController {
    public static final AdController INSTANCE = new AdController();

    private AdController() {
    }

    /** Whether the name's ads go through the rewarded-ad manager ("reward_manager_<name>", on by default). */
    public static boolean useRewardManager(String name) {
        // The remote-config key is "reward_manager_" plus the name; with no value set, the answer
        // is true.
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getBoolean("reward_manager_" + name, true);
    }

    public static boolean isAdReady(Activity activity, List<?> placements) {
        return AdManager.isAdReady(activity, placements);
    }

    public static void loadAd(Activity activity, String name, List<?> placements) {
        AdManager.loadAd(activity, name, placements);
    }

    public static void showAd(Activity activity, String name, List<?> placements, Object listener) {
        AdManager.showAd(activity, name, placements, listener);
    }

    public static String getAdUnitId(String name) {
        return AdIdRegistry.getAdId(name);
    }

    public static boolean hasInterstitial(String name) {
        // For example, "unlock" is checked as "interstitial_unlock".
        return AdManager.isLoaded("interstitial_" + name);
    }

    public static void loadInterstitial(Activity activity, String name, Object listener) {
        String key = "interstitial_" + name;
        // The prefixed key serves both as the ad name and as its only placement, so isAdReady with
        // that key finds it too.
        AdManager.loadAd(activity, key, Collections.singletonList(key));
        if (listener instanceof AdManager.AdListener) {
            // The listener is queued or told at once by whenLoaded. A listener of any other type
            // is not told.
            AdManager.whenLoaded(key, (AdManager.AdListener) listener);
        }
    }
}
