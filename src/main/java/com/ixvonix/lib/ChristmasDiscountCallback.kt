package com.ixvonix.lib

/** Told which discount the Christmas lucky draw gave. */
interface ChristmasDiscountCallback {
    fun onChristmasDiscountReward(christmasDiscountReward: DiscountType)
}
