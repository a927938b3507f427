/*
 * Observes a nullable subscription flag and pushes it into the module screen, counting a null or
 * false value as not subscribed.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.ModuleDetailActivity

/**
 * The premium state on the module screen of [moduleType]: a subscriber pays half the diamond
 * price and gets the Halloween pictures free, and the buy-all bar follows.
 */
class SubscribeObserver(private val activity: ModuleDetailActivity, val moduleType: Int) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        val subscribed = value == true
        activity.isSubscribed = subscribed
        val adapter = activity.paintingTaskAdapter
        // Both adapter flags are set before notifyDataSetChanged so every rebound row reads the
        // new state, and the buy-all views update last, after isSubscribed.
        adapter.isDiamondDiscountActive = subscribed
        adapter.isHalloweenMode = subscribed
        adapter.notifyDataSetChanged()
        activity.updateBuyAllViews()
    }
}
