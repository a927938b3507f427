/*
 * Adapts a rate-us style dialog to GuideTrigger by forwarding priority, shouldShow and show to its
 * own three methods; byUser is passed on unchanged as the showRateUsDialog flag.
 */
package com.ixvonix.lib

/**
 * A dialog the main screen may offer: its priority, whether it wants to show now, and showing it.
 * It waits its turn among the screen's popups ([GuideTrigger]) and tells [GuideManager] when it
 * closes.
 */
interface DialogCallback : GuideTrigger {
    fun getPriority(): Int

    fun shouldShowRateUs(showRateUsDialog: Boolean): Boolean

    fun showRateUsDialog()

    override fun priority(): Int = getPriority()

    override fun shouldShow(byUser: Boolean): Boolean = shouldShowRateUs(byUser)

    override fun show() = showRateUsDialog()
}
