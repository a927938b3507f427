/*
 * Logs the products of each non-null purchase and turns ads off when any product id contains
 * either removal marker; null values are skipped.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import android.app.Activity

/**
 * The splash's watch on finished purchases: a purchase that removes ads switches ads off. Only the
 * billing side reports purchases.
 */
class PurchaseStateCallback(@Suppress("unused") private val activity: Activity) : Observer<Purchase?> {
    override fun onChanged(value: Purchase?) {
        val purchase = value ?: return
        Log2.info("SplashActivity", "purchase: ${purchase.products}")
        // This is a substring match, so any product id holding "remove_ad" or "removead" anywhere
        // qualifies.
        if (purchase.products.any { it.contains("remove_ad") || it.contains("removead") }) {
            ServiceLocator.setEnabled(false)
        }
    }
}
