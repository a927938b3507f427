/*
 * Its methods are driven by the client manager's callbacks and may run off the main thread, so
 * LiveData values are always posted and the product map has its own lock. The usual order is:
 * setup, then product and purchase queries, then handlePurchases for each completed purchase, then
 * onAcknowledged or onConsumed when the client answers. If clientManager is not set when setup
 * finishes, the queries and the consume and acknowledge calls are skipped.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sits between the billing client manager and the repository: once connected it queries the
 * repository's products and owned purchases, consumes the store's consumable packs, acknowledges
 * the other purchases, and reports every answer to the repository. It keeps what the client
 * reported: the connection state, the products it offers, the non-consumable products the user
 * owns and the last purchase-flow result.
 */
public final class BillingDataSource {
    private static final String TAG = "BillingRepository";
    /** Play Billing's purchase state for a completed purchase. */
    private static final int PURCHASED = 1;

    @NotNull
    public final BillingRepository repository;
    @Nullable
    public BillingClientManager clientManager;
    /**
     * Starts false and turns true only after a setup that answers 0.
     */
    @NotNull
    public final MutableLiveData<Boolean> connected = new MutableLiveData<>(Boolean.FALSE);
    /** Non-consumable products (subscriptions, unlocks) the client reports as purchased. */
    @NotNull
    public final MutableLiveData<Set<String>> ownedProducts = new MutableLiveData<>(new HashSet<>());
    /** The result of each purchase flow, delivered once to each observer. */
    @NotNull
    public final LiveEvent<BillingResponse> purchaseResult = new LiveEvent<>();
    /** Each completed purchase that a purchase flow reported, delivered once to each observer. */
    @NotNull
    public final LiveEvent<Purchase> purchaseUpdates = new LiveEvent<>();
    /**
     * Filled from product answers and read by getProduct and launchBillingFlow; a later answer for
     * the same id replaces the earlier one.
     */
    private final HashMap<String, ProductPrice> products = new HashMap<>();

    public BillingDataSource(@NotNull BillingRepository repository) {
        this.repository = repository;
    }

    @NotNull
    private List<String> inAppIds() {
        // Consumable ids are queried as in-app products too. The linked set drops duplicates but
        // keeps first-seen order, and the empty id is removed: in-app [a, b] plus consumables [b,
        // c, ""] give [a, b, c].
        LinkedHashSet<String> ids = new LinkedHashSet<>(this.repository.getInAppProductIds());
        ids.addAll(this.repository.getProductIds());
        ids.remove("");
        return new ArrayList<>(ids);
    }

    @NotNull
    private List<String> subsIds() {
        LinkedHashSet<String> ids = new LinkedHashSet<>(this.repository.getSubsProductIds());
        ids.remove("");
        return new ArrayList<>(ids);
    }

    public final void onBillingSetupFinished(@NotNull BillingResult result) {
        // A response code of 0 counts as success here and in the methods below.
        boolean ok = result.getResponseCode() == 0;
        // Posted rather than set, because the client may call back on any thread.
        this.connected.postValue(ok);
        if (!ok) {
            Log.w(TAG, "Billing setup failed: " + result);
            return;
        }
        BillingClientManager manager = this.clientManager;
        if (manager == null) {
            return;
        }
        // The ids are computed once and used for both the detail queries and the purchase query,
        // so both ask about the same products.
        List<String> inApp = inAppIds();
        List<String> subs = subsIds();
        manager.queryProductDetails(PlayBillingClient.INAPP, inApp);
        manager.queryProductDetails(PlayBillingClient.SUBS, subs);
        ArrayList<String> all = new ArrayList<>(inApp);
        all.addAll(subs);
        this.repository.queryPurchases(all);
    }

    public final void onBillingServiceDisconnected() {
        this.connected.postValue(Boolean.FALSE);
    }

    public final void onProductDetails(@NotNull String productType, @NotNull com.android.billingclient.api.a result, @NotNull List<ProductPrice> productList) {
        // Only a result whose a is 0 fills the cache, but the repository hears every answer, with
        // a copy of the list.
        if (result.a == 0) {
            synchronized (this.products) {
                for (ProductPrice product : productList) {
                    this.products.put(product.productId, product);
                }
            }
        }
        this.repository.onSkuDetailsResponse(productType, BillingResponse.from(result), new ArrayList<>(productList));
    }

    public final void onPurchasesUpdated(@NotNull BillingResult result, @Nullable List<Purchase> purchases) {
        // Every flow result is posted, failures included.
        this.purchaseResult.postValue(BillingResponse.from(result));
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases are not announced as updates.
                if (purchase.getPurchaseState() == PURCHASED) {
                    this.purchaseUpdates.postValue(purchase);
                }
            }
            // Only a successful update that has a list reaches handlePurchases.
            handlePurchases(purchases);
        } else {
            Log.d(TAG, "onPurchasesUpdated: " + result);
        }
    }

    public final void onPurchasesQueried(@NotNull String productType, @NotNull com.android.billingclient.api.a result, @NotNull List list) {
        if (result.a == 0) {
            // The raw list is cast without a check; a failed query handles nothing.
            handlePurchases((List<Purchase>) list);
        }
    }

    /**
     * Completed purchases only: the store's packs are consumed; other products are acknowledged,
     * or, when already acknowledged, their entitlement is stored.
     */
    public final void handlePurchases(@NotNull Collection<Purchase> purchases) {
        BillingClientManager manager = this.clientManager;
        // A purchase counts as consumable only when every product in it is in this list. With
        // consumables [coins, gems], a purchase of [coins] is consumed, while [coins, vip] is
        // treated as owned.
        List<String> consumables = this.repository.getProductIds();
        // Copied lazily from the current set, so the set observers hold is never changed and
        // nothing is posted when no owned product appears.
        Set<String> owned = null;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != PURCHASED) {
                continue;
            }
            if (consumables.containsAll(purchase.getProducts())) {
                // With no manager the consumable is skipped.
                if (manager != null) {
                    manager.consume(purchase);
                }
                continue;
            }
            if (owned == null) {
                Set<String> current = this.ownedProducts.getValue();
                owned = current == null ? new HashSet<>() : new HashSet<>(current);
            }
            // Recorded as owned before acknowledgement, so the set also lists purchases that are
            // not yet acknowledged.
            owned.addAll(purchase.getProducts());
            // Here the entitlement is handed out only for purchases already acknowledged; the
            // others are sent to be acknowledged.
            if (!purchase.isAcknowledged()) {
                if (manager != null) {
                    manager.acknowledge(purchase);
                }
            } else {
                this.repository.disburseNonConsumableEntitlement(IabPurchase.from(purchase));
            }
        }
        if (owned != null) {
            this.ownedProducts.postValue(owned);
        }
    }

    public final void onAcknowledged(@NotNull BillingResult result, @NotNull Purchase purchase) {
        this.repository.onAcknowledgeResult(BillingResponse.from(result), IabPurchase.from(purchase));
    }

    public final void onConsumed(@NotNull BillingResult result, @NotNull Purchase purchase) {
        // A successful consume passes the purchase to consumePurchase; a failure passes the debug
        // message and a copy of the product ids.
        if (result.getResponseCode() == 0) {
            this.repository.consumePurchase(IabPurchase.from(purchase));
        } else {
            this.repository.onConsumeFailed(result.getDebugMessage(), new ArrayList<>(purchase.getProducts()));
        }
    }

    /** Owned purchases of both types, as the client answers within ten seconds. */
    @NotNull
    public final List<Purchase> queryOwnedPurchases() {
        BillingClientManager manager = this.clientManager;
        // A set, so a purchase reported twice is kept once; it is locked because the listener may
        // run on another thread.
        HashSet<Purchase> found = new HashSet<>();
        // Without a ready client the answer is an empty list at once.
        if (manager == null || !manager.isReady()) {
            return new ArrayList<>();
        }
        // Counts down once per purchase type, failed answers included.
        CountDownLatch latch = new CountDownLatch(2);
        PurchasesQueryListener collector = (result, list) -> {
            Log.d(TAG, "queryPurchasesAsync results: " + list.size() + " (" + result.a + '/' + result.b + ')');
            synchronized (found) {
                found.addAll(list);
            }
            latch.countDown();
        };
        manager.queryPurchases(PlayBillingClient.INAPP, collector);
        manager.queryPurchases(PlayBillingClient.SUBS, collector);
        try {
            // Blocks the calling thread for up to ten seconds, so this must not run on the main
            // thread. On timeout it returns the purchases received so far.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns what arrived.
            Thread.currentThread().interrupt();
        }
        synchronized (found) {
            return new ArrayList<>(found);
        }
    }

    @Nullable
    public final ProductPrice getProduct(@NotNull String productId) {
        synchronized (this.products) {
            return this.products.get(productId);
        }
    }

    /**
     * Starts the client's purchase flow for a product it offered. An unknown product answers
     * ITEM_UNAVAILABLE (4) without asking the client.
     */
    @NotNull
    public final BillingResponse launchBillingFlow(@NotNull Activity activity, @NotNull String productId) {
        ProductPrice product = getProduct(productId);
        BillingClientManager manager = this.clientManager;
        // A missing manager gives the same answer as an unknown product.
        if (product == null || manager == null) {
            BillingResponse response = new BillingResponse(4, "Product " + productId + " is not offered.");
            // Posted as well as returned, so observers of purchaseResult hear about it too.
            this.purchaseResult.postValue(response);
            return response;
        }
        String offerToken = null;
        if (product.subscriptionOffers != null && !product.subscriptionOffers.isEmpty()) {
            // When no offers are listed, the token stays null.
            offerToken = product.subscriptionOffers.get(0).offerToken;
        }
        return BillingResponse.from(manager.launchBillingFlow(activity, product, offerToken));
    }
}
