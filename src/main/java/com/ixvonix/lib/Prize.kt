package com.ixvonix.lib

/**
 * One field of the Christmas lucky-draw wheel: the discount it gives ([value]) and its slot on the
 * wheel ([multiplier]; the wheel turns 45 degrees a slot).
 */
class Prize(@JvmField val value: DiscountType, @JvmField val multiplier: Int)
