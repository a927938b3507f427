/*
 * Static wrappers for the rewarded ads that unlock pictures: a remote config flag chooses the
 * pool, and loading, readiness, showing and ad unit ids go to AdManager and AdIdRegistry.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import java.util.List;

/** The rewarded ads that unlock pictures. */
public final class AdUnlockManager {
    public static final AdUnlockManager INSTANCE = new AdUnlockManager();

    private AdUnlockManager() {
    }

    /** Whether the name's rewarded ads come from the shared pool ("rewarded_pool_<name>"). */
    public static boolean usesRewardedPool(String name) {
        // The key is "rewarded_pool_" followed by the name, and the flag falls back to false when
        // remote config has no value for it.
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getBoolean("rewarded_pool_" + name, false);
    }

    public static boolean isRewardedReady(Activity activity, List<?> placements) {
        return AdManager.isAdReady(activity, placements);
    }

    /**
     * This overload forwards to the three-argument loadRewarded without reading manager.
     */
    public static void loadRewarded(AdUnlockManager manager, Activity activity, String name, List<?> placements) {
        loadRewarded(activity, name, placements);
    }

    public static void loadRewarded(Activity activity, String name, List<?> placements) {
        AdManager.loadAd(activity, name, placements);
    }

    /**
     * The listener and placements go to AdManager.showAd unchanged; the name is the key the ad was
     * loaded under.
     */
    public static void showRewarded(Activity activity, String name, List<?> placements, Object listener) {
        AdManager.showAd(activity, name, placements, listener);
    }

    public static String getAdUnitId(String name) {
        return AdIdRegistry.getAdId(name);
    }
}
