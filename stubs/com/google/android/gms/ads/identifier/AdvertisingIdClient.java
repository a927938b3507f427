// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {
    /** With no Play services here, the device has no advertising id, and ad tracking is limited. */
    public static Info getAdvertisingIdInfo(android.content.Context context) throws java.io.IOException {
        // Works on the main thread too, where Play services throws.
        return new Info(null, true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() { return id; }

        public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }
    }
}
