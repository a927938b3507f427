/*
 * Invoked with a billing response code after a princess-event purchase, it decides whether to show
 * the retry toast.
 */
package com.ixvonix.lib

import android.widget.Toast
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.PrincessEventFragment

/**
 * The billing side answered a purchase of the princess event with a failure: the user is told,
 * unless they cancelled it themselves (response 1).
 */
class BillingStatusCallback(private val fragment: PrincessEventFragment) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // A null code or success (0) also shows nothing; every other code does.
        if (code == null || code == 0 || code == 1) return
        // A fragment that is no longer attached has no context, and then no toast appears.
        val context = fragment.context ?: return
        ToastUtil.makeText(context, R.string.toast_message_fail_try_again, Toast.LENGTH_SHORT).show()
    }
}
