// Stand-in for the Facebook SDK's feature check as its deferred features call it (compiled into
// the app under this name): told whether the feature is on.
package com.ixvonix.lib;

public final class FeatureChecker {
    private FeatureChecker() {
    }

    public interface Callback {
        void onResult(boolean enabled);
    }
}
