/*
 * Ad paid-event listener that checks the AdValue is non-null and forwards it to the listener taken
 * from PaidEventHolder.listenerLazy on each event.
 */
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventHandler implements OnPaidEventListener {
    @Override
    public final void onPaidEvent(AdValue adValue) {
        KotlinChecks.checkNotNullParameter(adValue, "it");
        OnPaidEventListener value = (OnPaidEventListener) PaidEventHolder.listenerLazy.getValue();
        value.onPaidEvent(adValue);
    }
}
