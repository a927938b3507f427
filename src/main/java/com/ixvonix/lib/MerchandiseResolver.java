/*
 * Maps a store product id to the Merchandise it grants, always built as Merchandise(count, second,
 * true). The second argument is 3 for the yearly and quarterly plans and the unlimited-hint
 * products, 1 for the single packs, and 2 for weekly plans. Monthly plans get 2, or 3 when the
 * isMonthlySubscriptionUnlimited flag on FirebaseRemoteConfigManager is on. That flag is read at
 * call time, so the same id can map differently once it changes. Null, blank or unlisted ids give
 * null.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.jetbrains.annotations.Nullable;

public final class MerchandiseResolver
{
    @Nullable
    public static Merchandise fromProductId(@Nullable final String s) {
        // Null and blank ids return before the switch, because switching on a null String throws
        // NullPointerException.
        final int blank = (s == null || StringUtils.isBlank(s)) ? 1 : 0;
        if (blank != 0) {
            return null;
        }
        // Ids are matched exactly and case-sensitively. An id not listed here, including one that
        // differs only in casing, falls to default and yields null.
        switch (s) {
            case "89.99usd_year":
            case "59.99usd_year_discount":
            case "47.99usd_year_discount":
            case "39.99usd_year":
            case "39.99usd_year_xmas":
            case "29.99usd_year_discount":
            case "19.99usd_quarter_subscription":
            case "9.99usd_year_discount":
            case "8.99usd_year_discount": {
                return new Merchandise(0, 3, true);
            }
            case "9.99usd_unlimitedhints":
            case "9.99_unlimitedhints": {
                // Integer.MAX_VALUE is used as the count here; adding any positive amount to it in
                // int arithmetic wraps to a negative value.
                return new Merchandise(Integer.MAX_VALUE, 3, true);
            }
            case "7.99usd_unlimitedhints":
            case "6.99usd_unlimitedhints_xmas":
            case "4.99usd_unlimitedhint":
            case "4.99usd_unlimitedhints":
            case "3.99usd_unlimitedhints": {
                return new Merchandise(Integer.MAX_VALUE, 3, true);
            }
            case "6.99_remove_ads":
            case "5.99usd_removeads":
            case "4.99_remove_ads": {
                return new Merchandise(0, 1, true);
            }
            case "5.99usd_50hints":
            case "4.99usd_50hints": {
                return new Merchandise(50, 1, true);
            }
            case "5.99usd_2000coins": {
                return new Merchandise(2000, 1, true);
            }
            case "5.99_100hints": {
                return new Merchandise(100, 1, true);
            }
            case "4.99usd_week_discount":
            case "4.99usd_week":
            case "1.99usd_week_discount": {
                // Weekly plans take HintManager.weeklyHintCount as read at the moment of the call;
                // for example, 4.99usd_week gives Merchandise(weeklyHintCount, 2, true).
                return new Merchandise(HintManager.weeklyHintCount, 2, true);
            }
            case "3.99usd_unlockhalloweenpics": {
                return new Merchandise(0, 1, true);
            }
            case "12.99usd_month":
            case "12.99_monthly_subscribe":
            case "8.49usd_month_discount":
            case "5.99usd_month_discount":
            case "4.99usd_month_discount":
            case "3.99usd_month_discount":
            case "": {
                final FirebaseRemoteConfigManager.Companion companion = FirebaseRemoteConfigManager.Companion;
                // With the remote flag on, monthly plans are built like the yearly ones,
                // Merchandise(0, 3, true); otherwise they get HintManager.monthlyHintCount with 2.
                if (FirebaseRemoteConfigManager.Companion.getInstance().isMonthlySubscriptionUnlimited()) {
                    return new Merchandise(0, 3, true);
                }
                return new Merchandise(HintManager.monthlyHintCount, 2, true);
            }
            case "3.99usd_1000coins": {
                return new Merchandise(1000, 1, true);
            }
            case "3.99usd_800diamonds": {
                return new Merchandise(800, 1, true);
            }
            case "2.99usd_600diamonds_20hints": {
                return new Merchandise(600, 1, true);
            }
            case "1.99usd_400coins": {
                return new Merchandise(400, 1, true);
            }
            case "1.99usd_300diamonds": {
                return new Merchandise(300, 1, true);
            }
            case "1.99usd_12hints": {
                return new Merchandise(12, 1, true);
            }
            case "0.99usd_100diamonds": {
                return new Merchandise(100, 1, true);
            }
            default: {
                return null;
            }
        }
    }
}
