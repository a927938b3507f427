/*
 * Adapts ResultCallback2 to one method: onResult forwards the reward to onChristmasDiscountReward
 * and invoke is empty, so implementers override only that method.
 */
package com.ixvonix.lib

/** Told which discount the Christmas lucky draw gave; closing without a draw does nothing. */
interface ChristmasDiscountCallback : ResultCallback2 {
    fun onChristmasDiscountReward(christmasDiscountReward: DiscountType)

    override fun onResult(reward: DiscountType) = onChristmasDiscountReward(reward)

    override fun invoke() {}
}
