/*
 * Callback of a lucky-draw dialog with two outcomes: a discount reward, or a close without one.
 */
package com.ixvonix.lib

/** Told how the Christmas lucky draw ended: the discount won, or the dialog closed without one. */
interface ResultCallback2 {
    fun onResult(reward: DiscountType)

    /** The dialog was closed without a draw. */
    operator fun invoke()
}
