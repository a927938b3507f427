/*
 * Exposes the five-dollar sale switch as LiveData that screens can observe.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** Whether the five-dollar sale is on (the remote switch "five_sale_enable", off by default). */
class FiveSaleViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The remote value is read once, when the view model is built, so later config changes reach
     * observers only if something sets this LiveData again.
     */
    @JvmField
    val saleActive = MutableLiveData(FirebaseRemoteConfigManager.getInstance().getBoolean("five_sale_enable", false))
}
