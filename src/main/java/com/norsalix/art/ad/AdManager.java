/*
 * Keeps the load state and loaded ad of each ad name in static maps, all guarded by one lock, with
 * per-placement banner and native caches on the instance. loadAd marks a name LOADING, records its
 * placements and starts a native or full-screen load. The network's answer reaches onLoaded or
 * onLoadFailed, which store the outcome and tell the listeners queued by whenLoaded. showAd takes
 * a loaded full-screen ad out of the maps, and notifyClosed turns the end of an ad into calls on
 * whichever listener kind the caller passed. Native requests share the name maps under a "native_"
 * prefix.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's ad state, by ad name ("unlock", "coin_bonus", …): what was asked for, what loaded,
 * and the listeners to tell. The ad networks fill it through {@link #onLoaded} and
 * {@link #onLoadFailed}; until a network reports an ad, nothing is ready and showing one tells the
 * listener the ad closed without a reward.
 */
public final class AdManager {
    /**
     * The name maps are static, so this shared instance carries only the banner and native caches.
     */
    public static final AdManager INSTANCE = new AdManager();
    /**
     * This is the same object as INSTANCE, under a second name.
     */
    public static final AdManager instance = INSTANCE;
    /** Guards the state below. */
    public static final Object lock = new Object();

    /**
     * IDLE means nothing was asked for, or a shown ad was taken. LOADING blocks repeat loads.
     * LOADED means the ad sits in loadedAds. FAILED lets the next loadAd try again.
     */
    public enum LoadState { IDLE, LOADING, LOADED, FAILED }

    /** What an ad tells its caller; each step has an empty default. */
    public interface AdListener {
        default void onAdLoaded(Object ad) {}
        default void onAdLoadFailed(String failDescription) {}
        default void onAdShown() {}
        default void onDisplayed(int type, String info) {}
        default void onAdClosed() {}
        default void onAdDismissed() {}
        default void onAdFinished() {}
        default void onRewarded(int rewardAmount, String rewardType) {}
    }

    /**
     * These four add nothing to AdListener, so notifyShown and notifyClosed treat them all the
     * same way.
     */
    public interface RewardListener extends AdListener {}
    public interface RewardedAdListener extends AdListener {}
    public interface AdCallback extends AdListener {}
    public interface Listener extends AdListener {}
    /** Told how a load ended; success and fail are the loader's names for loaded and failed. */
    public interface LoadCallback extends AdListener {
        /**
         * By default, a loader's success and fail are routed to onAdLoaded and onAdLoadFailed, so
         * one override of those covers both naming styles.
         */
        default void success(Object ad) {
            onAdLoaded(ad);
        }

        default void fail(String error) {
            onAdLoadFailed(error);
        }
    }

    /** Told once an ad was shown: with the reward, or with null when there was none. */
    public interface Callback {
        /**
         * This is not an AdListener. notifyClosed calls onRewarded when rewarded, then onResult
         * with Boolean.TRUE or null.
         */
        default void onResult(Object result) {}
        default void onRewarded() {}
    }

    /**
     * A name with no entry reads as IDLE through getState.
     */
    private static final Map<String, LoadState> states = new HashMap<>();
    /**
     * This holds the ad of each LOADED name. showAd (for full-screen ads) and the three-argument
     * requestNativeAd remove it when they hand it over.
     */
    private static final Map<String, Object> loadedAds = new HashMap<>();
    /** The placements each name's last load was asked for. */
    private static final Map<String, List<Object>> requested = new HashMap<>();
    /** Who waits for the end of each name's load. */
    private static final Map<String, List<AdListener>> loadListeners = new HashMap<>();

    /** Native ads loaded ahead, by placement id. */
    public final Map<String, Object> nativeAdCache = new HashMap<>();
    /** The load state of each banner or native placement, by placement id; guarded by {@link #lock}. */
    public final Map<String, LoadState> loadStates = new HashMap<>();
    /** Ad Manager banners that loaded, by placement id. */
    public final Map<String, Object> adManagerBannerCache = new HashMap<>();
    /** Ad Manager banners being loaded, by placement id. */
    public final Map<String, Object> adManagerBannerViews = new HashMap<>();

    private AdManager() {
    }

    /** Ads were switched off: the banners and native ads kept ahead are dropped. */
    public void handleAdsDisabled() {
        // Only the per-placement instance caches are cleared; the full-screen state in the static
        // name maps stays as it is.
        synchronized (lock) {
            loadStates.clear();
            nativeAdCache.clear();
            adManagerBannerCache.clear();
            adManagerBannerViews.clear();
        }
    }

    public static LoadState getState(String name) {
        // Java monitors are reentrant, so loadAd and whenLoaded can call this while they already
        // hold the lock.
        synchronized (lock) {
            LoadState state = states.get(name);
            return state == null ? LoadState.IDLE : state;
        }
    }

    /**
     * Asks for an ad of the name, unless one is loading or loaded: the full-screen ad loader tries
     * the placements in order and reports back through {@link #onLoaded} or {@link #onLoadFailed}.
     * Native ads ("native_" names) load through AdMob's AdLoader from the first placement.
     */
    public static void loadAd(Context context, String name, List<?> placements) {
        synchronized (lock) {
            LoadState state = getState(name);
            // A second call during a pending load returns here. A FAILED name falls through and is
            // tried again.
            if (state == LoadState.LOADING || state == LoadState.LOADED) return;
            if (context == null || placements == null || placements.isEmpty()) {
                // Missing input fails the name at once, so a later whenLoaded reports the failure
                // immediately.
                states.put(name, LoadState.FAILED);
                return;
            }
            // LOADING is set inside the lock before the load starts, so a concurrent caller sees
            // it and does not start a second load.
            states.put(name, LoadState.LOADING);
            // A copy of the placements is kept so that isAdReady and showAd can match them later.
            requested.put(name, new java.util.ArrayList<Object>(placements));
        }
        // The load starts outside the lock, so the answer into onLoaded or onLoadFailed can take
        // the lock. A native name loads only its first placement, turned into a string.
        if (name.startsWith("native_")) loadNativeAd(context, name, String.valueOf(placements.get(0)));
        else FullScreenAdLoader.start(context, name, placements);
    }

    private static void loadNativeAd(Context context, String name, String adUnitId) {
        // A loaded native ad goes to onLoaded under the name, and a failure goes to onLoadFailed,
        // the same path as full-screen ads.
        new com.google.android.gms.ads.AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> onLoaded(name, nativeAd))
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                        onLoadFailed(name);
                    }
                }).build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /** A network loaded an ad of the name. */
    public static void onLoaded(String name, Object ad) {
        List<AdListener> waiting;
        synchronized (lock) {
            states.put(name, LoadState.LOADED);
            loadedAds.put(name, ad);
            // The waiters are removed so each is told once. A whenLoaded call made later sees
            // LOADED and is answered at once.
            waiting = loadListeners.remove(name);
        }
        if (waiting != null) {
            // Listeners run after the lock is released, and every queued listener is handed this
            // same ad object.
            for (AdListener listener : waiting) listener.onAdLoaded(ad);
        }
    }

    /** A network failed to load an ad of the name. */
    public static void onLoadFailed(String name) {
        List<AdListener> waiting;
        synchronized (lock) {
            states.put(name, LoadState.FAILED);
            // Any earlier ad of the name is dropped, so showAd cannot pick it up after a failed
            // reload.
            loadedAds.remove(name);
            waiting = loadListeners.remove(name);
        }
        if (waiting != null) {
            for (AdListener listener : waiting) listener.onAdLoadFailed("no ad for " + name);
        }
    }

    /**
     * Tells the listener once the name's load has ended: at once when an ad is loaded or the load
     * failed, else when the network reports.
     */
    public static void whenLoaded(String name, AdListener listener) {
        Object ad;
        LoadState state;
        synchronized (lock) {
            state = getState(name);
            ad = loadedAds.get(name);
            // Only a pending load queues the listener; every other state is answered at once
            // below.
            if (state == LoadState.LOADING) {
                List<AdListener> waiting = loadListeners.get(name);
                if (waiting == null) {
                    waiting = new java.util.ArrayList<>();
                    loadListeners.put(name, waiting);
                }
                waiting.add(listener);
                return;
            }
        }
        // IDLE also counts as a failure. For example, whenLoaded("x", l) before any loadAd("x")
        // makes l hear "no ad for x" right away.
        if (state == LoadState.LOADED) listener.onAdLoaded(ad); else listener.onAdLoadFailed("no ad for " + name);
    }

    public static boolean isLoaded(String name) {
        return getState(name) == LoadState.LOADED;
    }

    /** Whether an ad of any of the placements is ready, loaded under their own name or a name asked with them. */
    public static boolean isAdReady(Context context, List<?> placements) {
        if (placements == null) return false;
        for (Object placement : placements) {
            // First, each placement is tried as a name of its own, through String.valueOf.
            if (isLoaded(String.valueOf(placement))) return true;
        }
        synchronized (lock) {
            // Then any LOADED name whose recorded placements include one of the given ones counts.
            // For example, after "unlock" loads with placements p1 and p2, isAdReady with just p2
            // is true. contains compares with equals.
            for (Map.Entry<String, List<Object>> entry : requested.entrySet()) {
                if (states.get(entry.getKey()) != LoadState.LOADED) continue;
                for (Object placement : placements) {
                    if (entry.getValue().contains(placement)) return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the loaded ad of the name and tells the listener. Without one, the listener hears the
     * ad closed with no reward.
     */
    public static void showAd(Activity activity, String name, List<?> placements, Object listener) {
        Object ad;
        synchronized (lock) {
            String key = name;
            // Another name is searched only when nothing is loaded under this name itself.
            if (!loadedAds.containsKey(key) && placements != null) {
                // An ad asked for under another name with these placements serves as well.
                for (Map.Entry<String, List<Object>> entry : requested.entrySet()) {
                    if (!loadedAds.containsKey(entry.getKey())) continue;
                    for (Object placement : placements) {
                        // The loop does not stop at the first match, so the last matching name in
                        // the HashMap's iteration order is the one used.
                        if (entry.getValue().contains(placement)) key = entry.getKey();
                    }
                }
            }
            ad = loadedAds.get(key);
            // Only full-screen ads are taken out. Their name returns to IDLE, so isLoaded turns
            // false and the next loadAd asks again.
            if (ad instanceof FullScreenAdLoader.LoadedAd) {
                loadedAds.remove(key);
                states.put(key, LoadState.IDLE);
            }
        }
        if (!(ad instanceof FullScreenAdLoader.LoadedAd) || activity == null) {
            // No full-screen ad or no activity ends at once as a close without a reward. A native
            // ad under the key stays in loadedAds.
            notifyClosed(listener, false, 0, null);
            return;
        }
        ((FullScreenAdLoader.LoadedAd) ad).show(activity, listener);
    }

    /** Tells a listener of any of the app's listener kinds that the ad is on screen. */
    public static void notifyShown(Object listener) {
        // Callback listeners and any other type hear nothing when the ad is shown.
        if (listener instanceof AdListener) {
            ((AdListener) listener).onAdShown();
        }
    }

    /** Tells a listener of any of the app's listener kinds that the ad closed, with the reward the SDK granted or none. */
    public static void notifyClosed(Object listener, boolean rewarded, int rewardAmount, String rewardType) {
        if (listener instanceof AdListener) {
            AdListener adListener = (AdListener) listener;
            // The reward comes before the close steps, so the listener knows it by the time it
            // hears the ad closed. All three close steps always follow, in this order.
            if (rewarded) adListener.onRewarded(rewardAmount, rewardType);
            adListener.onAdClosed();
            adListener.onAdDismissed();
            adListener.onAdFinished();
        } else if (listener instanceof Callback) {
            // A listener of neither kind is not told anything.
            Callback callback = (Callback) listener;
            if (rewarded) callback.onRewarded();
            callback.onResult(rewarded ? Boolean.TRUE : null);
        }
    }

    /** Whether the rewarded flow is switched on for the ad name in the remote config. */
    public static boolean isRewardedFlowEnabled(String name) {
        // The key is "rewarded_flow_" plus the name, and it defaults to true when unset.
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getBoolean("rewarded_flow_" + name, true);
    }

    /**
     * Asks for a native ad of the placement for a banner: one kept ahead in {@link #nativeAdCache}
     * (when useCache) is handed over, else one is asked for by {@link #requestNativeAd(Context, String, AdListener)}.
     */
    public void requestNativeAd(Context context, String placementId, AdListener listener, boolean preload,
            int impressionType, boolean notify, boolean useCache) {
        Object ad = null;
        // With ads off or no placement id, neither the cache nor a load is tried, so the listener
        // hears a failure below.
        if (com.ixvonix.lib.AdSettings.INSTANCE.isAdEnabled() && placementId != null && !placementId.isEmpty()) {
            synchronized (lock) {
                // The cache is read only when useCache is set, and a cached ad is not removed from
                // nativeAdCache when it is handed over.
                if (useCache) ad = nativeAdCache.get(placementId);
            }
            if (ad == null) {
                // A cache miss goes to the three-argument request, which reports to the listener
                // itself.
                requestNativeAd(context, placementId, listener);
                return;
            }
        }
        // With a null listener there is no one to tell, and nothing is loaded either.
        if (listener == null) return;
        if (ad != null) listener.onAdLoaded(ad); else listener.onAdLoadFailed("no native ad for " + placementId);
    }

    /** Loads an AdMob banner of the placement; the listener hears of the loaded view or the failure. */
    public void requestAdMobBanner(Context context, String placementId, AdListener listener,
            com.google.android.gms.ads.AdSize adSize, com.google.android.gms.ads.AdRequest adRequest) {
        if (!com.ixvonix.lib.AdSettings.INSTANCE.isAdEnabled() || placementId == null || placementId.isEmpty()) {
            // The failure message carries the placement id, which may be null.
            if (listener != null) listener.onAdLoadFailed("AdUnitId is null, adUnitId: " + placementId);
            return;
        }
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdUnitId(placementId);
        adView.setAdSize(adSize);
        // The listener is set before loadAd, so no result is missed.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Every loaded banner is counted before the caller is told.
                com.ixvonix.lib.AdEventTracker.INSTANCE.trackAdReady();
                if (listener != null) listener.onAdLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                if (listener != null) listener.onAdLoadFailed("admob " + placementId + ", err:" + error);
            }
        });
        // Every banner reports its paid events to the listener that AdSettings supplies.
        adView.setOnPaidEventListener(com.ixvonix.lib.AdSettings.INSTANCE.getPaidEventListener());
        adView.loadAd(adRequest);
    }

    /** Asks for a native ad of the placement; the listener hears when it loads or fails. */
    public void requestNativeAd(Context context, String placementId, AdListener listener) {
        // The prefix keeps native names apart from full-screen names in the shared maps and sends
        // loadAd to loadNativeAd.
        String name = "native_" + placementId;
        // A loaded ad goes to one requester: a listener takes it, and the next request loads
        // another. A preload (no listener) leaves a loaded ad for the next listener.
        Object ad = null;
        synchronized (lock) {
            // Only a caller with a listener takes a loaded ad. A preload finds it LOADED, loadAd
            // then returns at once, and the ad stays for the next listener.
            if (listener != null && states.get(name) == LoadState.LOADED) {
                // Going back to IDLE lets the next request start a fresh load.
                states.put(name, LoadState.IDLE);
                ad = loadedAds.remove(name);
            }
        }
        if (ad != null) {
            listener.onAdLoaded(ad);
            return;
        }
        // From IDLE or FAILED this starts a load. While LOADING, loadAd returns and whenLoaded
        // queues the listener beside the earlier waiters.
        loadAd(context, name, java.util.Collections.singletonList(placementId));
        // The listener is answered at once when the load has already ended, or by onLoaded or
        // onLoadFailed otherwise.
        if (listener != null) whenLoaded(name, listener);
    }
}
