/*
 * Returns a copy of a bid response in which each ${AUCTION_PRICE} macro in every bid's markup and
 * optional URL is replaced by that bid's price as text. Seat bids and bids are rebuilt in their
 * original order. The price and the bid's remaining field are carried over unchanged.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class AuctionPriceMacroReplacer {
    /**
     * Matches the literal text ${AUCTION_PRICE}, with the dollar sign and braces escaped so they
     * are not read as regex syntax.
     */
    @NotNull
    public static final Regex auctionPricePattern = new Regex("\\$\\{AUCTION_PRICE\\}");

    @NotNull
    public static final com.moloco.sdk.internal.ortb.model.d replaceAuctionPrices(@NotNull com.moloco.sdk.internal.ortb.model.d response) {
        KotlinChecks.checkNotNullParameter(response, "<this>");
        Iterable seatBids = response.b();
        // Each new list is sized from its source collection, and 10 is used when the source is not
        // a Collection with a known size.
        ArrayList<com.moloco.sdk.internal.ortb.model.p> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seatBids, 10));
        for (com.moloco.sdk.internal.ortb.model.p seatBid : (Iterable<com.moloco.sdk.internal.ortb.model.p>) seatBids) {
            Iterable bids = seatBid.b();
            ArrayList<com.moloco.sdk.internal.ortb.model.b> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bids, 10));
            for (com.moloco.sdk.internal.ortb.model.b bid : (Iterable<com.moloco.sdk.internal.ortb.model.b>) bids) {
                Float price = bid.g();
                String markup = bid.a();
                KotlinChecks.checkNotNullParameter(markup, "<this>");
                Regex pattern = auctionPricePattern;
                String str = "";
                String priceText;
                // A null price replaces the macro with an empty string. For example, a price of
                // 1.5f gives the text 1.5 and turns price=${AUCTION_PRICE} into price=1.5.
                if (price == null || (priceText = price.toString()) == null) {
                    priceText = "";
                }
                String replacedMarkup = pattern.replace(markup, priceText);
                String url = bid.c();
                String replacedUrl = null;
                // A null URL stays null rather than becoming an empty string.
                if (url != null) {
                    if (price != null) {
                        String priceString = price.toString();
                        if (priceString != null) {
                            str = priceString;
                        }
                    }
                    replacedUrl = pattern.replace(url, str);
                }
                arrayList2.add(new com.moloco.sdk.internal.ortb.model.b(replacedMarkup, price, replacedUrl, bid.e()));
            }
            arrayList.add(new com.moloco.sdk.internal.ortb.model.p(arrayList2));
        }
        return new com.moloco.sdk.internal.ortb.model.d(arrayList);
    }
}
