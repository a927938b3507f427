/*
 * Watches a nullable purchase state and, when it turns true, logs it and disables ServiceLocator.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import android.app.Activity

/** The splash's watch on the "remove ads" purchase: once owned, ads are switched off. */
class RemoveAdsStateCallback(@Suppress("unused") private val activity: Activity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Null and false do nothing, so once disabled, ads are not switched back on from here.
        if (value == true) {
            Log2.info("SplashActivity", "remove ads owned")
            ServiceLocator.setEnabled(false)
        }
    }
}
