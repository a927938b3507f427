/*
 * Routes rewarded ads through AdManager in two ways. The static methods act on any ad, given by
 * name and placement list. The single instance serves the new-user reward under one fixed name and
 * keeps a visibility flag that the waiting screen sets.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import java.util.Collections;
import java.util.List;

/** The rewarded ads by name, and the one rewarded ad of the new-user reward. */
public final class RewardAdManager {
    /**
     * INSTANCE and getInstance() return the same object, so Java and Kotlin callers share one
     * visibility flag.
     */
    public static final RewardAdManager INSTANCE = new RewardAdManager();
    private static final String NEW_USER = "new_user_reward";

    /** What the new-user rewarded ad tells its caller. */
    public interface AdListener extends AdManager.AdListener {}

    private boolean visible;

    private RewardAdManager() {
    }

    public static RewardAdManager getInstance() {
        return INSTANCE;
    }

    /** Whether the name's rewarded ads are replaced by interstitials ("interstitial_for_<name>"). */
    public static boolean usesInterstitial(String name) {
        // The key is built from the name, so each ad name has its own switch; a missing key reads
        // as false and keeps the rewarded ad.
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getBoolean("interstitial_for_" + name, false);
    }

    public static boolean isLoaded(Activity activity, List<?> placements) {
        return AdManager.isAdReady(activity, placements);
    }

    public static void load(Activity activity, String name, List<?> placements) {
        AdManager.loadAd(activity, name, placements);
    }

    public static void show(Activity activity, String name, Object config, Object listener) {
        AdManager.showAd(activity, name, Collections.singletonList(name), listener);
    }

    public static String getAdUnitId(String name) {
        return AdIdRegistry.getAdId(name);
    }

    // The new-user rewarded ad.

    public boolean isLoaded() {
        return AdManager.isLoaded(NEW_USER);
    }

    public boolean isVisible() {
        return visible;
    }

    /** Whether the screen waiting for the ad is in front; an ad that loads meanwhile waits for it. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The load starts before the listener is registered with whenLoaded; with a null listener the
     * ad still loads, but no one is told.
     */
    public void load(Activity activity, AdManager.AdListener listener) {
        AdManager.loadAd(activity, NEW_USER, Collections.singletonList(NEW_USER));
        if (listener != null) {
            AdManager.whenLoaded(NEW_USER, listener);
        }
    }

    public void show(Activity activity, AdManager.AdListener listener) {
        AdManager.showAd(activity, NEW_USER, Collections.singletonList(NEW_USER), listener);
    }

    public void release() {
        // After this call the flag reads false, so the next waiting screen starts from a hidden
        // state.
        AdManager.onLoadFailed(NEW_USER);
        visible = false;
    }
}
