// Stand-in for Unity Ads' store bridge (com.unity3d.services.store.core.api.Store). There is no
// store connection here, so a store event has no one to go to.
package com.unity3d.services.store.core.api;

public final class Store {
    private Store() {
    }

    public static void a(Integer operationId, String result) {
    }
}
