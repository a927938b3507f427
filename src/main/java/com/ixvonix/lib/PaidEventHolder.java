/*
 * Defers asking AdSettings for the paid-event listener until the first read; Kotlin's default lazy
 * is synchronized, so concurrent readers share one instance.
 */
package com.ixvonix.lib;

import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the paid-event listener of the Google ads, made on first use. */
public final class PaidEventHolder {
    public static final Lazy<OnPaidEventListener> listenerLazy = LazyKt.lazy(() -> AdSettings.INSTANCE.getPaidEventListener());

    private PaidEventHolder() {
    }
}
