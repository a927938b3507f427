// Stand-in for Google Play services measurement's AppMeasurementSdk
// (com.google.android.gms.measurement.api): only the event listener type.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

public final class AppMeasurementSdk {
    private AppMeasurementSdk() {
    }

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestamp);
    }
}
