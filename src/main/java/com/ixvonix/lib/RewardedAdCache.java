/*
 * Keeps one show listener per ad name and delegates readiness checks to AdManager;
 * RewardedAdLoader.show looks the listener up here when it shows an ad.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdManager;

import java.util.HashMap;
import java.util.Map;

/** Whether the full-screen ad of a name is ready, and who hears of it when it is shown. */
public final class RewardedAdCache {
    public static final RewardedAdCache INSTANCE = new RewardedAdCache();

    /**
     * Guarded by the class lock through the synchronized static methods; a listener stays
     * registered after its show until another replaces it.
     */
    private static final Map<String, Object> listeners = new HashMap<>();

    private RewardedAdCache() {
    }

    public static boolean isReady(String name) {
        return AdManager.isLoaded(name);
    }

    /** The listener that the next show of the name tells; it replaces the one set before. */
    public static synchronized void setListener(Object listener, String name) {
        listeners.put(name, listener);
    }

    public static synchronized Object getListener(String name) {
        return listeners.get(name);
    }

    /** Shows the loaded ad of the name, telling the listener. */
    public void show(Object listener, String name, boolean force) {
        // The listener is stored first, because RewardedAdLoader.show reads it from this map.
        setListener(listener, name);
        RewardedAdLoader.show(name, force, 0);
    }
}
