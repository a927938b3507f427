/*
 * Feeds the card event coupon count stored in CardEventRepository into a
 * CardEventVisibilityCollector, so the coupon icon follows each emitted value.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo
import kotlinx.coroutines.flow.Flow
import com.ixvonix.lib.TemplateType as DataStoreType

class CardEventCouponCollector(private val activity: CardEventActivity, private val cardEventInfo: CardEventInfo) {
    suspend fun collect() {
        val coupons: Flow<Int> = CardEventRepository.first(
            activity,
            DataStoreType.CARD_TEMPLATE_EVENTS,
            "prefCardEventUnlockCoupon",
            null
        )
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        coupons.collect(CardEventVisibilityCollector(activity, cardEventInfo))
    }
}
