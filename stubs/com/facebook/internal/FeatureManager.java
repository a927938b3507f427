// Stand-in for com.facebook.internal.FeatureManager of the Facebook SDK: the feature check. No
// gatekeepers are fetched (no network), so each feature answers the SDK's default: ErrorReport is off.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    public enum Feature {
        ErrorReport
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }

    /**
     * The callback runs synchronously, before checkFeature returns.
     */
    public static void checkFeature(Feature feature, Callback callback) {
        callback.onCompleted(false);
    }
}
