/*
 * Holds what the billing client reports for one product. Every price getter follows the same
 * route: a one-time offer wins, otherwise firstPhase supplies the first pricing phase of the first
 * subscription offer, and if neither exists the getter returns null. The second getter of each
 * pair (getPriceAmountMicros, getPriceCurrencyCode, getCurrency, getPriceText) only delegates to
 * the first.
 */
package com.ixvonix.lib;

import java.util.Currency;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A product as the billing client offers it: its id and type, and either a one-time offer (in-app
 * products) or subscription offers with their pricing phases. The price getters read the one-time
 * offer, else the first phase of the first subscription offer.
 */
public final class ProductPrice {
    @NotNull
    public final String productId;
    @NotNull
    public final String productType;
    @Nullable
    public final OneTimeOffer oneTimeOffer;
    @Nullable
    public final List<SubscriptionOffer> subscriptionOffers;

    /**
     * The fields are public and final. The offer list is kept as given, not copied.
     */
    public ProductPrice(@NotNull String productId, @NotNull String productType, @Nullable OneTimeOffer oneTimeOffer, @Nullable List<SubscriptionOffer> subscriptionOffers) {
        this.productId = productId;
        this.productType = productType;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    @Nullable
    private PricingPhase firstPhase() {
        // Any level may be missing. No offers, no phases object, or a null or empty phase list all
        // give null instead of an exception.
        if (subscriptionOffers == null || subscriptionOffers.isEmpty()) {
            return null;
        }
        // Only the first offer and its first phase are read. Later offers and phases, such as a
        // recurring price after a trial, never reach the getters.
        PricingPhases pricingPhases = subscriptionOffers.get(0).pricingPhases;
        if (pricingPhases == null || pricingPhases.phases == null || pricingPhases.phases.isEmpty()) {
            return null;
        }
        return pricingPhases.phases.get(0);
    }

    @Nullable
    public Long getPriceMicros() {
        // A one-time offer is returned even when its priceMicros is null, and the subscription
        // phases are then not consulted.
        if (oneTimeOffer != null) {
            return oneTimeOffer.priceMicros;
        }
        PricingPhase phase = firstPhase();
        return phase == null ? null : phase.priceMicros;
    }

    @Nullable
    public Long getPriceAmountMicros() {
        return getPriceMicros();
    }

    @Nullable
    public String getCurrencyCode() {
        if (oneTimeOffer != null) {
            return oneTimeOffer.currencyCode;
        }
        PricingPhase phase = firstPhase();
        return phase == null ? null : phase.currencyCode;
    }

    @Nullable
    public String getPriceCurrencyCode() {
        return getCurrencyCode();
    }

    /** The currency's symbol ("$" for USD), or the code itself when it is not a known currency. */
    @NotNull
    public String getCurrencySymbol() {
        String code = getCurrencyCode();
        if (code == null) {
            return "";
        }
        try {
            // getSymbol follows the device's default locale, so the same code may give different
            // symbols on different devices.
            return Currency.getInstance(code).getSymbol();
        } catch (IllegalArgumentException e) {
            return code;
        }
    }

    @NotNull
    public String getCurrency() {
        return getCurrencySymbol();
    }

    @Nullable
    public String getFormattedPrice() {
        // Same order as getPriceMicros: the one-time offer's text wins even when subscription
        // offers exist.
        if (oneTimeOffer != null) {
            return oneTimeOffer.formattedPrice;
        }
        PricingPhase phase = firstPhase();
        return phase == null ? null : phase.formattedPrice;
    }

    @Nullable
    public String getPriceText() {
        return getFormattedPrice();
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the formatted price from the same lookup, so it may print null.
        return "ProductPrice(productId=" + productId + ", productType=" + productType + ", price=" + getFormattedPrice() + ')';
    }

    /** The price of a one-time (in-app) product. */
    public static final class OneTimeOffer {
        /**
         * The display text is always set, while priceMicros and currencyCode may be absent.
         */
        @NotNull
        public final String formattedPrice;
        @Nullable
        public final Long priceMicros;
        @Nullable
        public final String currencyCode;

        public OneTimeOffer(@NotNull String formattedPrice, @Nullable Long priceMicros, @Nullable String currencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceMicros = priceMicros;
            this.currencyCode = currencyCode;
        }
    }

    /** One offer of a subscription: its id (may be null for the base plan) and pricing phases. */
    public static final class SubscriptionOffer {
        @Nullable
        public final String offerId;
        /**
         * offerToken is non-null even where offerId is null.
         */
        @NotNull
        public final String offerToken;
        @Nullable
        public final PricingPhases pricingPhases;

        public SubscriptionOffer(@Nullable String offerId, @NotNull String offerToken, @Nullable PricingPhases pricingPhases) {
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }
    }

    /**
     * Wraps the phase list, which may itself be null; firstPhase checks both.
     */
    public static final class PricingPhases {
        @Nullable
        public final List<PricingPhase> phases;

        public PricingPhases(@Nullable List<PricingPhase> phases) {
            this.phases = phases;
        }
    }

    /** One phase of a subscription offer, such as a trial or the recurring price. */
    public static final class PricingPhase {
        @NotNull
        public final String formattedPrice;
        @Nullable
        public final Long priceMicros;
        @Nullable
        public final String currencyCode;
        @NotNull
        public final String billingPeriod;

        public PricingPhase(@NotNull String formattedPrice, @Nullable Long priceMicros, @Nullable String currencyCode, @NotNull String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceMicros = priceMicros;
            this.currencyCode = currencyCode;
            this.billingPeriod = billingPeriod;
        }
    }
}
