/*
 * A fixed catalogue. getSubscriptionSkus hands out one shared read-only list, and
 * isUnlimitedHintsSku asks MerchandiseResolver for the sku's amount.
 */
package com.ixvonix.lib

/** The store's product ids by kind (the ids MerchandiseResolver knows). */
object ProductIdHolder {
    /**
     * Every call returns this same list instance. In isUnlimitedHintsSku, a null result from
     * fromProductId makes the ?. call yield null, so the comparison is false.
     */
    private val SUBSCRIPTION_SKUS = listOf(
        "89.99usd_year", "59.99usd_year_discount", "47.99usd_year_discount", "39.99usd_year",
        "39.99usd_year_xmas", "29.99usd_year_discount", "19.99usd_quarter_subscription",
        "9.99usd_year_discount", "8.99usd_year_discount",
        "4.99usd_week_discount", "4.99usd_week", "1.99usd_week_discount",
        "12.99usd_month", "12.99_monthly_subscribe", "8.49usd_month_discount",
        "5.99usd_month_discount", "4.99usd_month_discount", "3.99usd_month_discount",
    )

    /** The ids bought as subscriptions (weekly, monthly, quarterly, yearly). */
    fun getSubscriptionSkus(): List<String> = SUBSCRIPTION_SKUS

    /** Whether [sku] grants unlimited hints (a count of Integer.MAX_VALUE). */
    fun isUnlimitedHintsSku(sku: String?): Boolean =
        MerchandiseResolver.fromProductId(sku)?.amount == Int.MAX_VALUE
}
