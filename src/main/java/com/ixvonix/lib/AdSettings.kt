/*
 * isAdEnabled needs both the adsEnabled switch on and isVip being anything but true; enabled
 * returns the same value. The paid listener turns micros into currency units, so 1,500,000 micros
 * is reported as 1.5.
 */
package com.ixvonix.lib

import com.google.android.gms.ads.OnPaidEventListener

/** Whether this user sees ads, and what the Google ads report of the money they earn. */
object AdSettings {
    /** Off once the user has paid for no ads. */
    @JvmField
    var adsEnabled: Boolean = true

    val isAdEnabled: Boolean
        get() = adsEnabled && AppConfig.isVip != true

    val enabled: Boolean
        get() = isAdEnabled

    /** Reports each Google ad's paid event to the analytics. */
    val paidEventListener: OnPaidEventListener = OnPaidEventListener { value ->
        RevenueTracker.report("admob", value.valueMicros / 1_000_000.0, value.currencyCode)
    }
}
