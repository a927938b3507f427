// Stand-in for Firebase's AnalyticsConnectorRegistrar: its component factory answers the
// in-memory FirebaseAnalytics stand-in.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(Object container) {
        // The real factory builds an AnalyticsConnector, not FirebaseAnalytics.
        return FirebaseAnalytics.getInstance(null);
    }
}
