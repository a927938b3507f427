/*
 * Shows or hides the activity's coupon tips icon for each coupon count a flow emits: VISIBLE only
 * when the count is positive, the card event is not all unlocked and remove-ads has not been
 * purchased, otherwise GONE.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo
import kotlinx.coroutines.flow.FlowCollector

class CardEventVisibilityCollector(activity: CardEventActivity, cardEventInfo: CardEventInfo) : FlowCollector<Int> {
    private val activity: CardEventActivity = activity
    private val cardEventInfo: CardEventInfo = cardEventInfo

    override suspend fun emit(value: Int) {
        val couponTipsIcon = activity.couponTipsIcon
        // With no icon, the value is ignored.
        if (couponTipsIcon != null) {
            var visible = false
            if (value > 0 && !cardEventInfo.isAllUnlocked) {
                // Fails fast when the billing view model has not been initialized yet
                visible = !activity.billingViewModel.isRemoveAdsPurchased(activity)
            }
            couponTipsIcon.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
