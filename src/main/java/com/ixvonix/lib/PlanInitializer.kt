/*
 * Maps store product IDs to what a purchase grants, and chooses which product IDs each build
 * offers. A purchase ID goes through acknowledgeNonConsumablePurchases, which looks it up with
 * MerchandiseResolver and applies hint settings through HintManager. It can also go through
 * addCardEventCoupons, which adds to the coupon count stored in CardEventRepository. The companion
 * works out its SKU lists and single SKUs from FeatureFlags and HalloweenActivityInterval on every
 * read, and its is…Sku checks sort an ID into a group by exact string match. One shared
 * PlanInitializer is held in INSTANCE and handed out by instance and initDefault, and Helper
 * forwards two companion members.
 */
package com.ixvonix.lib

import com.norsalix.art.model.HalloweenActivityInterval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.ixvonix.lib.TemplateType as DataStoreType

class PlanInitializer {

    /**
     * Resolves the SKU with MerchandiseResolver.fromProductId and acts only on what comes back;
     * nothing is returned, so a caller learns of an unknown SKU only through the error log.
     */
    fun acknowledgeNonConsumablePurchases(sku: String) {
        val `val` = MerchandiseResolver.fromProductId(sku)
        if (`val` != null) {
            val dolType = `val`.type
            // Branches on the index EnumOrdinals gives for the entry's type. Index 1 passes the
            // entry's amount to setPeriodicalHintEnabled with true. Index 2 sets unlimited hints
            // on and then calls setPeriodicalHintEnabled(0, false). Any other index changes
            // nothing. For example, an entry whose type maps to 1 with amount 12 leads to
            // setPeriodicalHintEnabled(12, true).
            when (EnumOrdinals.typeIndex(dolType)) {
                1 -> HintManager.setPeriodicalHintEnabled(`val`.amount, true)
                2 -> {
                    val context = AppContextProvider.context()
                    HintManager.setUnlimitedHints(context, true)
                    HintManager.setPeriodicalHintEnabled(0, false)
                }
                else -> {
                }
            }
        } else {
            // An unmatched SKU leaves every hint setting unchanged; only this log line records it.
            Logger2.logError("ut1", "acknowledgeNonConsumablePurchases sku not found: $sku")
        }
    }

    /**
     * Adds quantity × amount coupons to the stored count without blocking the caller. The work
     * runs in a fresh Main-dispatcher scope, which reads the current value and then writes the sum
     * back, so the method returns before the update is stored. For example, quantity 2, amount 3
     * and a stored 5 write 11.
     */
    fun addCardEventCoupons(quantity: Int, amount: Int) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // first() suspends until the repository's flow emits once and then stops collecting;
            // if the flow ends without a value it throws NoSuchElementException and the put below
            // is skipped.
            val coupons: Int = CardEventRepository.first(
                AppContextProvider.context(),
                DataStoreType.CARD_TEMPLATE_EVENTS,
                "prefCardEventUnlockCoupon",
                null
            ).first()
            // quantity * amount + coupons is plain Int arithmetic, so a result beyond
            // Int.MAX_VALUE wraps to a negative number; a zero quantity or amount writes the old
            // count back.
            CardEventRepository.put(
                AppContextProvider.context(),
                DataStoreType.CARD_TEMPLATE_EVENTS,
                "prefCardEventUnlockCoupon",
                quantity * amount + coupons
            )
            // The scope only serves this single update
            scope.cancel()
        }
    }

    /** The companion's SKU choice and set-up, in the form the store screens call. */
    object Helper {
        /**
         * Reads the companion's unlimitedHintsSku afresh on each call, so it follows the current
         * flavor flags.
         */
        fun unlimitedHintsSku(): String = unlimitedHintsSku

        /**
         * Same effect as calling initDefault directly: the shared instance is touched and nothing
         * else happens.
         */
        fun initialize() = initDefault()
    }

    companion object {
        /**
         * Cache behind instance; it is filled from INSTANCE on the first read and never set back
         * to null in this file.
         */
        private var sInstance: PlanInitializer? = null

        /**
         * Built anew on every read from the flavor flags, which are tested in a fixed order: A, B,
         * C, D, E, F, G. The first flag that is set picks the list, so a build reporting two
         * flavors gets the earlier one's list, and a build with none of them gets an empty list.
         * Every list except flavor E's is read-only.
         */
        val purchaseSkus: List<String>
            get() {
                val skus: List<String>
                if (FeatureFlags.isFlavorA()) {
                    skus = listOf(
                        "1.99usd_12hints",
                        "5.99usd_50hints",
                        "9.99_unlimitedhints",
                        "4.99usd_unlimitedhints",
                        "6.99_remove_ads",
                        "1.99_unlock_event_pics",
                        "1.99_unlock_card_event_pics",
                        "2.99_3cardevents",
                        "5.99_10cardevents",
                        "9.99_50cardevents"
                    )
                } else {
                    if (FeatureFlags.isFlavorB()) {
                        skus = listOf(
                            "1.99usd_12hints",
                            "5.99usd_50hints",
                            "9.99usd_unlimitedhints",
                            "6.99_remove_ads",
                            "4.99usd_unlimitedhints",
                            "1.99_unlock_event_pics",
                            "1.99_unlock_card_event_pics",
                            "2.99_3cardevents",
                            "5.99_10cardevents",
                            "9.99_50cardevents"
                        )
                    } else {
                        if (FeatureFlags.isFlavorC()) {
                            skus = listOf(
                                "1.99usd_12hints",
                                "5.99_100hints",
                                "5.99usd_50hints",
                                "9.99usd_unlimitedhints",
                                "4.99usd_unlimitedhints",
                                "6.99_remove_ads",
                                "",
                                "",
                                "",
                                "1.99_unlock_event_pics",
                                "1.99_unlock_card_event_pics",
                                "2.99_3cardevents",
                                "5.99_10cardevents",
                                "9.99_50cardevents",
                                "19.99_unlock_all_event_pics"
                            )
                        } else {
                            if (FeatureFlags.isFlavorD()) {
                                skus = listOf(
                                    "1.99usd_12hints",
                                    "5.99_100hints",
                                    "5.99usd_50hints",
                                    "9.99usd_unlimitedhints",
                                    "4.99usd_unlimitedhints",
                                    "6.99_remove_ads",
                                    "1.99_unlock_event_pics",
                                    "1.99_unlock_card_event_pics",
                                    "2.99_3cardevents",
                                    "5.99_10cardevents",
                                    "9.99_50cardevents",
                                    "19.99_unlock_all_event_pics",
                                    "0.19_unlock_card_event_pics"
                                )
                            } else {
                                if (FeatureFlags.isFlavorE()) {
                                    val editableSkus = mutableListOf(
                                        "1.99usd_12hints",
                                        "5.99_100hints",
                                        "5.99usd_50hints",
                                        "9.99_unlimitedhints",
                                        "9.99usd_unlimitedhints",
                                        "6.99usd_unlimitedhints_xmas",
                                        "4.99usd_unlimitedhints",
                                        "0.99usd_100diamonds",
                                        "1.99usd_300diamonds",
                                        "3.99usd_800diamonds",
                                        "2.99usd_600diamonds_20hints",
                                        "6.99_remove_ads",
                                        "5.99usd_removeads",
                                        "3.99usd_unlockhalloweenpics",
                                        "1.99_unlock_event_pics",
                                        "1.99_unlock_card_event_pics",
                                        "0.19_unlock_card_event_pics",
                                        "2.99_3cardevents",
                                        "5.99_10cardevents",
                                        "9.99_50cardevents",
                                        "0.99_2000cardprops",
                                        "1.99_5000cardprops",
                                        "6.99_50000cardprops",
                                        "9.99_unlimitedcardprops",
                                        "3.99_50hints",
                                        "19.99_unlock_all_event_pics"
                                    )
                                    // Flavor E starts from 26 fixed IDs. The extra-hint flag
                                    // appends one and the alternative-price flag three more,
                                    // always after the fixed ones, so with both flags set the list
                                    // holds 30 entries.
                                    if (FeatureFlags.isExtraHintEnabled()) {
                                        editableSkus.add("4.99usd_unlimitedhint")
                                    }
                                    if (FeatureFlags.isAlternativePriceEnabled()) {
                                        editableSkus.add("4.99_remove_ads")
                                        editableSkus.add("4.99usd_50hints")
                                        editableSkus.add("7.99usd_unlimitedhints")
                                    }
                                    skus = editableSkus
                                } else {
                                    if (FeatureFlags.isFlavorF()) {
                                        skus = listOf(
                                            "1.99usd_12hints",
                                            "5.99usd_50hints",
                                            "9.99usd_unlimitedhints",
                                            "3.99usd_unlimitedhints",
                                            "1.99usd_400coins",
                                            "3.99usd_1000coins",
                                            "5.99usd_2000coins",
                                            "6.99_remove_ads"
                                        )
                                    } else {
                                        // Flavor G sells only the regular remove-ads ID.
                                        if (FeatureFlags.isFlavorG()) {
                                            skus = listOf("6.99_remove_ads")
                                        } else {
                                            skus = emptyList()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return skus
            }

        /**
         * Gives the cheaper remove-ads ID whenever the Halloween interval is active, without the
         * discount flag that promotionSku also requires; inside the interval with that flag off,
         * the two return different IDs.
         */
        val removeAdsSku: String
            get() {
                if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                    return "5.99usd_removeads"
                }
                return "6.99_remove_ads"
            }

        /**
         * Like purchaseSkus, built anew on each read. Flavor E gets 17 fixed IDs plus optional
         * additions, flavor F gets 3, and any other build gets an empty list. Flavor E is tested
         * first, so a build that is both E and F gets E's list.
         */
        val subscriptionSkus: List<String>
            get() {
                val skus: List<String>
                if (FeatureFlags.isFlavorE()) {
                    val editableSkus = mutableListOf(
                        "4.99usd_week",
                        "12.99usd_month",
                        "89.99usd_year",
                        "4.99usd_week_discount",
                        "29.99usd_year_discount",
                        "12.99_monthly_subscribe",
                        "4.99usd_month_discount",
                        "59.99usd_year_discount",
                        "19.99usd_quarter_subscription",
                        "5.99usd_month_discount",
                        "9.99usd_year_discount",
                        "39.99usd_year_xmas",
                        "39.99usd_year",
                        "8.99usd_year_discount",
                        "3.99usd_month_discount",
                        "1.99usd_week_discount",
                        "6.99_weekly_subscribe"
                    )
                    // The flavor C additions sit inside the flavor E branch, so they apply only
                    // when both flags are set; the alternative-price pair follows them.
                    if (FeatureFlags.isFlavorC()) {
                        editableSkus.add("yearly_subcribe_notrial")
                        editableSkus.add("")
                        editableSkus.add("")
                    }
                    if (FeatureFlags.isAlternativePriceEnabled()) {
                        editableSkus.add("8.49usd_month_discount")
                        editableSkus.add("47.99usd_year_discount")
                    }
                    skus = editableSkus
                } else if (FeatureFlags.isFlavorF()) {
                    skus = listOf(
                        "4.99usd_week",
                        "12.99_monthly_subscribe",
                        "59.99usd_year_discount"
                    )
                } else {
                    skus = emptyList()
                }
                return skus
            }

        /**
         * Flavor B always gets 9.99usd_unlimitedhints. Otherwise F is checked before H, so F
         * yields 3.99usd_unlimitedhints even if H is also set. H alone yields 9.99_unlimitedhints,
         * and every other build falls back to 9.99usd_unlimitedhints. Each result is one that
         * isUnlimitedHintsSku accepts.
         */
        val unlimitedHintsSku: String
            get() {
                if (!FeatureFlags.isFlavorB()) {
                    if (FeatureFlags.isFlavorF()) {
                        return "3.99usd_unlimitedhints"
                    }
                    if (FeatureFlags.isFlavorH()) {
                        return "9.99_unlimitedhints"
                    }
                }
                return "9.99usd_unlimitedhints"
            }

        val yearlySku: String
            get() {
                return if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                    "39.99usd_year"
                } else if (!FeatureFlags.isFlavorF()) {
                    if (FeatureFlags.isFlavorI()) {
                        return "39.99usd_year"
                    }
                    "9.99usd_year_discount"
                } else {
                    "9.99usd_year_discount"
                }
            }

        /**
         * The remove-ads SKU that the promotion screens sell: the discounted one while its price is
         * shown (discount flag on, inside the Halloween interval), else the regular one.
         */
        val promotionSku: String
            get() {
                // Both results pass isRemoveAdsSku; unlike removeAdsSku, the interval alone is not
                // enough here.
                if (FeatureFlags.hasDiscountedRemoveAds() && HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                    return "5.99usd_removeads"
                }
                return "6.99_remove_ads"
            }

        /**
         * The shared instance as Java reads it (PlanInitializer.INSTANCE); the same one as [instance].
         */
        @JvmField
        val INSTANCE: PlanInitializer = PlanInitializer()

        /**
         * INSTANCE is created when the companion is initialised, so the first read just copies it
         * into sInstance and every read returns that same object. The !! cannot throw, because the
         * field is set to a non-null value just above and nothing in this file clears it.
         */
        val instance: PlanInitializer
            get() {
                if (sInstance == null) {
                    sInstance = INSTANCE
                }
                return sInstance!!
            }

        /**
         * Creates the shared instance, so that a purchase made from a store screen finds it ready.
         */
        fun initDefault() {
            // Reading the property is the only effect; its value is discarded.
            instance
        }

        /**
         * True only for an exact, case-sensitive match with one of the listed monthly IDs, such as
         * 12.99usd_month or 4.99usd_month_discount. Weekly, quarterly and yearly IDs give false,
         * and an empty SKU returns false before any comparison. The negated equals chain is true
         * only when the SKU matches none of the IDs, and then false is returned.
         */
        fun isMonthlySubscriptionSku(sku: String): Boolean {
            if (sku.isEmpty()) {
                return false
            }
            if (!"3.99usd_month_discount".equals(sku) && !"5.99usd_month_discount".equals(sku) && !"8.49usd_month_discount".equals(sku) && !"".equals(sku) && !"4.99usd_month_discount".equals(sku) && !"12.99_monthly_subscribe".equals(sku) && !"12.99usd_month".equals(sku)) {
                return false
            }
            return true
        }

        /**
         * Matches by exact string equality, so it covers what removeAdsSku and promotionSku return
         * plus the alternative-price 4.99_remove_ads; any other ID gives false.
         */
        fun isRemoveAdsSku(sku: String): Boolean {
            if (sku.isEmpty()) {
                return false
            }
            return when(sku) {
                "6.99_remove_ads", "", "5.99usd_removeads", "4.99_remove_ads" -> true
                else -> false
            }
        }

        /**
         * Exact match against unlimited-hints IDs that appear in the purchase lists, including
         * every value unlimitedHintsSku can return; 9.99_unlimitedcardprops, for example, gives
         * false despite the shared prefix.
         */
        fun isUnlimitedHintsSku(sku: String): Boolean {
            if (sku.isEmpty()) {
                return false
            }
            return when(sku) {
                "7.99usd_unlimitedhints",
                "4.99usd_unlimitedhint",
                "9.99usd_unlimitedhints",
                "6.99usd_unlimitedhints_xmas",
                "4.99usd_unlimitedhints",
                "",
                "9.99_unlimitedhints",
                "3.99usd_unlimitedhints" -> true
                else -> false
            }
        }

        /**
         * Exact match against the yearly subscription IDs, covering both values yearlySku returns;
         * 19.99usd_quarter_subscription and the week and month IDs give false.
         */
        fun isYearlySku(sku: String): Boolean {
            if (sku.isEmpty()) {
                return false
            }
            return when(sku) {
                "89.99usd_year",
                "",
                "59.99usd_year_discount",
                "8.99usd_year_discount",
                "39.99usd_year_xmas",
                "9.99usd_year_discount",
                "39.99usd_year",
                "yearly_subcribe_notrial",
                "47.99usd_year_discount",
                "29.99usd_year_discount" -> true
                else -> false
            }
        }
    }
}
