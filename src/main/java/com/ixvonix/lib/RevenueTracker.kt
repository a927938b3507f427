/*
 * Turns ad revenue callbacks from the AppLovin MAX SDK into analytics events carrying network,
 * value and currency.
 */
package com.ixvonix.lib

import android.os.Bundle
import com.applovin.mediation.MaxAdRevenueListener

/** Reports the money each shown ad earned as the "ad_revenue" analytics event. */
object RevenueTracker {
    /** A listener for the MAX ads' revenue. */
    fun createListener(): MaxAdRevenueListener = MaxAdRevenueListener { ad ->
        report(ad.networkName ?: "max", ad.revenue, "USD")
    }

    fun report(network: String, value: Double, currency: String?) {
        val bundle = Bundle()
        bundle.putString("ad_network", network)
        bundle.putDouble("value", value)
        bundle.putString("currency", currency ?: "USD")
        AnalyticsTracker.AnalyticsEvent.reportEvent(bundle, "ad_revenue")
    }
}
