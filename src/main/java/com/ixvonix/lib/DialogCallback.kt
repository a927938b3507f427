package com.ixvonix.lib

/** A dialog the main screen may offer: its priority, whether it wants to show now, and showing it. */
interface DialogCallback {
    fun getPriority(): Int

    fun shouldShowRateUs(showRateUsDialog: Boolean): Boolean

    fun showRateUsDialog()
}
