/*
 * Keeps the coupons in ModelStore under prefVipCouponList. add appends and saves the whole object
 * at once, and getVipCouponList loads it or gives an empty one.
 */
package com.norsalix.art.model

/** The VIP coupons the user holds (Gson, in the preferences). */
open class VipCouponList {
    var couponList: ArrayList<String> = ArrayList()

    fun add(coupon: String) { couponList.add(coupon); ModelStore.save(KEY, this) }

    companion object {
        private const val KEY = "prefVipCouponList"

        @JvmStatic
        fun getVipCouponList(): VipCouponList = ModelStore.load(KEY, VipCouponList::class.java) ?: VipCouponList()
    }
}
