/*
 * Forwards analytics events whose name is in the owner's eventNames set to the owner's callback as
 * code 2. The name is passed through zzji.zza and placed in a bundle under "events".
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzji;
import com.google.common.collect.ImmutableSet;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventForwarding owner;

    public AnalyticsEventForwarder(EventForwarding eventForwarding) {
        this.owner = eventForwarding;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (this.owner.eventNames.contains(name)) {
            Bundle eventBundle = new Bundle();
            ImmutableSet<String> eventNames = AnalyticsEventNames.NAMES;
            String mappedName = zzji.zza(name);
            // When zzji.zza returns null, the original event name is stored instead, so the bundle
            // always carries a name.
            eventBundle.putString("events", mappedName != null ? mappedName : name);
            ((EventCallback) this.owner.callback).dispatch(2, eventBundle);
        }
    }
}
