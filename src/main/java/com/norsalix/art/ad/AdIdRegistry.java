/*
 * Reads ad unit ids and on/off switches from the remote config by name and forwards ad calls to
 * AdManager. Loads are skipped when the name is switched off. Interstitials shown by name go
 * through the AdShowHelper set in callback, and nothing happens while it is null.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import java.util.Collections;
import java.util.List;

/** The ad unit ids by name (from the remote config) and the ad calls made by name. */
public final class AdIdRegistry {
    public static final AdIdRegistry INSTANCE = new AdIdRegistry();

    /** Whether an ad id fetched ahead of time is used before the configured one. */
    public static boolean preferPrefetchedAdId;
    /** Shows the interstitials asked for by name. */
    public static AdShowHelper callback;

    private AdIdRegistry() {
    }

    /** The ad unit id configured under the name, or "" when there is none. */
    public static String getAdId(String name) {
        return FirebaseRemoteConfigManager.getInstance().getString(name, "");
    }

    /** Whether ads of the name are switched on ("ad_enable_<name>", on by default). */
    public static boolean isAdEnabled(String name) {
        // The key is "ad_enable_" plus the name, for example "ad_enable_unlock", and defaults to
        // true.
        return FirebaseRemoteConfigManager.getInstance().getBoolean("ad_enable_" + name, true);
    }

    public static boolean isAdReady(Context context, List<?> placements) {
        return AdManager.isAdReady(context, placements);
    }

    public static void loadAd(Activity activity, String name, List<?> placements) {
        // When the name is switched off no load starts, so AdManager's state for the name stays as
        // it was.
        if (isAdEnabled(name)) AdManager.loadAd(activity, name, placements);
    }

    public static void showAd(Activity activity, String name, List<?> placements, Object listener) {
        AdManager.showAd(activity, name, placements, listener);
    }

    public static void showInterstitialAd(FragmentActivity activity, String name, String from) {
        // With no helper set, the call does nothing.
        if (callback != null) {
            callback.showInterstitial(activity, name, from);
        }
    }

    /** Whether a rewarded ad of the placement is loaded and can be shown now. */
    public static boolean showRewardedAd(Context context, String placement) {
        // This checks only the placement's load state in AdManager; the context is not used.
        return AdManager.isLoaded(placement);
    }
}
