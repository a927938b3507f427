/*
 * Lists the plans in a fixed order. Each plan pairs a product id with the product type that a
 * purchase request carries, and every plan here uses the same type.
 */
package com.ixvonix.lib;

/**
 * The subscription plans that the promotion and store screens offer, each with its product id and
 * product type. The screens switch on the ordinal (weekly 2 and 3, yearly 4, 7, 8, 9 and 11,
 * monthly 6, 10 and 12; the others are left alone), so the order of the constants is part of the
 * contract.
 */
public enum PlanType {
    /**
     * Ordinals count from 0 here, so WEEKLY is 2 and MONTHLY_DISCOUNT_TEST is 12. Adding a
     * constant above WEEKLY would move it to 3 and change what the screens' switches pick.
     */
    NONE("", "subs"),
    QUARTERLY("19.99usd_quarter_subscription", "subs"),
    WEEKLY("4.99usd_week", "subs"),
    WEEKLY_DISCOUNT("4.99usd_week_discount", "subs"),
    YEARLY_DISCOUNT("59.99usd_year_discount", "subs"),
    MONTHLY_XMAS_DISCOUNT("5.99usd_month_discount", "subs"),
    MONTHLY_DISCOUNT("12.99_monthly_subscribe", "subs"),
    YEARLY_XMAS_DISCOUNT("9.99usd_year_discount", "subs"),
    YEARLY_DISCOUNT_3999("39.99usd_year", "subs"),
    YEARLY_XMAS_DISCOUNT_3999("39.99usd_year_xmas", "subs"),
    MONTHLY("12.99usd_month", "subs"),
    YEARLY("89.99usd_year", "subs"),
    MONTHLY_DISCOUNT_TEST("4.99usd_month_discount", "subs");

    /** The product id bought for this plan. */
    public final String sku;
    /** The product type passed with the purchase. */
    public final String skuType;

    PlanType(String sku, String skuType) {
        this.sku = sku;
        this.skuType = skuType;
    }
}
