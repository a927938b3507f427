/*
 * Opens the store from a picture list's gift cell and marks the store intent with "from" = "gift".
 */
package com.ixvonix.lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.norsalix.art.activity.BasePromotionActivity
import com.norsalix.art.activity.fragment.LibraryFragment

/**
 * A tap on the gift cell of a picture list: opens the store. [kind] is the caller's click kind
 * (24, the gift cell).
 */
class GiftClickHandler(private val context: Context, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = BasePromotionActivity.PriceFormatter.createStoreIntent(context, false)
        intent.putExtra("from", "gift")
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        LibraryFragment.startActivityFromContext(context, intent)
    }
}
