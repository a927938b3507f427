/*
 * Names the offers a discount reward dialog can show. The dialog picks its layout by ordinal, so
 * inserting or reordering constants changes which layout every later offer gets.
 */
package com.ixvonix.lib;

/**
 * The offer a discount reward dialog shows. The dialog picks its layout by ordinal, so the order
 * is the dialog's: remove ads, one hint, fifty hints, unlimited hints, the yearly and the monthly
 * subscription coupons, the ad-skip card; UNKNOWN shows no offer.
 */
public enum DiscountType {
    REMOVE_ADS,
    ONE_HINT,
    HINT_50_DISCOUNT,
    UNLIMITED_HINT_DISCOUNT,
    YEAR_SUBSCRIPTION_DISCOUNT,
    MONTH_SUBSCRIPTION_DISCOUNT,
    AD_SKIP_CARD,
    UNKNOWN
}
