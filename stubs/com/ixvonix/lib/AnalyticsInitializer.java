// Stand-in for the BidMachine analytics module's initializer (compiled into the app under this
// name): initialisation needs nothing here and reports success at once.
package com.ixvonix.lib;

import android.content.Context;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.InitializeListener;

public final class AnalyticsInitializer {
    private AnalyticsInitializer() {
    }

    public static void initialize(Context context, AnalyticsConfig config, InitializeListener listener) {
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
