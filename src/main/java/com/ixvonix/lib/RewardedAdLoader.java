/*
 * Loads and shows named full-screen ads. load remembers the activity weakly and asks AdManager to
 * load the name's placements. show later uses that activity and the listener stored in
 * RewardedAdCache, so an ad shows on the activity of the latest load of any name, or on null if
 * that activity is no longer held. placementsOf maps a name to its configured placements, or to a
 * one-item list of the name.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.ad.AdManager;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Loads and shows the app's full-screen ads by name ("unlock", "continue", ...). The ads of a name
 * are the placements of its ad location ("ad_location_<name>"), or the name's own ad unit when the
 * location lists none; {@link AdManager} loads them through the ad SDKs.
 */
public final class RewardedAdLoader {
    public static final RewardedAdLoader INSTANCE = new RewardedAdLoader();

    /** The activity of the last load by name; show(name, ...) shows on it. */
    private static WeakReference<Activity> lastActivity = new WeakReference<>(null);

    private RewardedAdLoader() {
    }

    /** Starts loading the ad of the name, unless one is loading or loaded. */
    public static void load(Activity activity, String name, boolean force, int from) {
        // Replaced on every load, so the activity that loaded any name last is the one the next
        // show uses.
        lastActivity = new WeakReference<>(activity);
        AdManager.loadAd(activity, name, placementsOf(name));
    }

    /** Starts loading the ad of the name, as {@link #load(Activity, String, boolean, int)} from no caller in particular. */
    public static void load(Activity activity, String name, boolean force) {
        load(activity, name, force, 0);
    }

    /** Shows the loaded ad of the name, as {@link #show(String, boolean, int)} from no caller in particular. */
    public static void show(String name, boolean force) {
        show(name, force, 0);
    }

    /** Shows the loaded ad of the name to the listener set in {@link RewardedAdCache}. */
    public static void show(String name, boolean force, int from) {
        AdManager.showAd(lastActivity.get(), name, placementsOf(name), RewardedAdCache.getListener(name));
    }

    public static List<?> placementsOf(String name) {
        List<AdPlacement> placements = AdLocationConfig.getAdList("ad_location_" + name);
        // Example: with ad_location_unlock listing two placements, placementsOf("unlock") returns
        // those two; with an empty list it returns a list holding just "unlock".
        if (!placements.isEmpty()) return placements;
        return Collections.singletonList(name);
    }

    /** Told when a rewarded ad has loaded. */
    public interface LoadCallback {
        void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad);

        /**
         * Static helper that forwards to the instance method, for callers holding the callback as
         * a value.
         */
        static void onAdLoaded(LoadCallback callback, com.google.android.gms.ads.rewarded.RewardedAd ad) {
            callback.onAdLoaded(ad);
        }
    }
}
