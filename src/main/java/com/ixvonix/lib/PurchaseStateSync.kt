package com.ixvonix.lib

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the purchase state that the billing view model reported, for the next launch. */
object PurchaseStateSync {
    const val PREF_REMOVE_ADS_PURCHASED = "prefRemoveAdsPurchased"
    const val PREF_PROMO_ACTIVE = "prefPromoActive"

    @JvmStatic
    suspend fun sync(isRemoveAdsPurchased: Boolean, isPromoActive: Boolean) {
        withContext(Dispatchers.IO) {
            val context = AppContextProvider.get()
            PrefUtils.putBoolean(context, PREF_REMOVE_ADS_PURCHASED, isRemoveAdsPurchased)
            PrefUtils.putBoolean(context, PREF_PROMO_ACTIVE, isPromoActive)
        }
    }
}
