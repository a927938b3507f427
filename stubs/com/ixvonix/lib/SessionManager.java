// Stand-in for the Singular SDK's config manager (compiled into the app under this name): the last
// config received, whether it changed, its store, and the listeners told of each update or failure.
package com.ixvonix.lib;

import java.util.LinkedHashMap;
import java.util.Map;

public class SessionManager {
    public interface Listener {
        void onUpdated();

        void onFailed();
    }

    /** Keeps the last config saved. */
    public static class Store {
        public com.singular.sdk.internal.a saved;

        public void save(com.singular.sdk.internal.a config) {
            this.saved = config;
        }
    }

    public boolean resultReceived;
    public boolean resultChanged;
    public boolean inProgress;
    public com.singular.sdk.internal.a lastResult;
    public final Store store = new Store();
    public final Map listeners = new LinkedHashMap();
}
