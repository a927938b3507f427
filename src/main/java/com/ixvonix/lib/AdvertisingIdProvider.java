/*
 * Looks up the device advertising ID through AdvertisingIdClient and reduces the outcome to an
 * AdvertisingIdState. Any error thrown by the synchronous lookup becomes a Kotlin failure result
 * and then null. The state is Unavailable when the lookup fails, when limit-ad-tracking is on, or
 * when no ID comes back; otherwise the ID is wrapped in Available.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.jetbrains.annotations.NotNull;

public final class AdvertisingIdProvider implements AdvertisingIdSource {
    @NotNull
    public final Context context;

    public AdvertisingIdProvider(@NotNull Context context) {
        this.context = context;
    }

    @Override
    @NotNull
    public final AdvertisingIdState getAdvertisingIdState() {
        Object result;
        try {
            result = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) result;
        if (info != null) {
            // Limit-ad-tracking takes precedence, so an ID is never returned while it is on, even
            // if one is present.
            if (info.isLimitAdTrackingEnabled()) {
                return AdvertisingIdState.Unavailable.INSTANCE;
            }
            String id = info.getId();
            if (id != null) {
                return new AdvertisingIdState.Available(id);
            }
        }
        return AdvertisingIdState.Unavailable.INSTANCE;
    }
}
