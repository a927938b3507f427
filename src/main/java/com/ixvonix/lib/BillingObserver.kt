/*
 * Checks each reported purchase for either card-event unlock product; on a match it finds the
 * event and unlocks all its pictures. It sets purchaseLiveData only after that, so observers see
 * the unlocked state.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo

/**
 * A purchase went through: a purchase of the card event unlock unlocks the pictures of the event
 * the screen bought it for (CardEventActivity.currentEventId), and its purchaseLiveData is told.
 */
class BillingObserver(private val activity: CardEventActivity) : Observer<Purchase?> {
    override fun onChanged(value: Purchase?) {
        // A null purchase, or one with no product list, is ignored.
        val products = value?.products ?: return
        if (products.none { it == "1.99_unlock_card_event_pics" || it == "0.19_unlock_card_event_pics" }) return
        // The static current id is tried first and the activity's own info second; with neither,
        // nothing changes.
        val info = CardEventInfo.getEvent(CardEventActivity.currentEventId) ?: activity.cardEventInfo ?: return
        info.unlockAll()
        info.purchaseLiveData.value = true
    }
}
