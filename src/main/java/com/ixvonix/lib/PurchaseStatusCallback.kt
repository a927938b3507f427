package com.ixvonix.lib

import com.norsalix.art.activity.fragment.PrincessEventFragment

/** A purchase ended without going through: the princess event stops waiting for it. */
class PurchaseStatusCallback(private val fragment: PrincessEventFragment) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        if (code == null || fragment.view == null) return
        fragment.hideLoadingView()
        fragment.updateButtonStates()
    }
}
