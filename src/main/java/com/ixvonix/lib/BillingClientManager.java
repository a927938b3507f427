/*
 * Connects the billing client's callbacks to the data source's two callbacks and forwards each
 * request to the client when there is one. Every operation first reads billingClient. If it is
 * null, connect and the product query do nothing, while the purchase query, acknowledge, consume
 * and purchase flow answer at once with a -1 result on their usual channel.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Owns the one billing client of the app and passes what it answers to the data source's
 * callbacks: purchase updates and query, acknowledge and consume results to the purchases
 * callback, connection changes to the connection callback. Shared through instance, created under
 * the Companion lock.
 */
public final class BillingClientManager implements PlayBillingClient.PurchasesUpdatedListener, PlayBillingClient.StateListener {
    /**
     * Volatile, so that a thread reading the shared manager sees it fully built.
     */
    @Nullable
    public static volatile BillingClientManager instance;
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Holds the Application, so the manager keeps no activity alive.
     */
    @NotNull
    public final Context context;
    /** Receives purchase updates and the results of purchase and product queries. */
    @NotNull
    public final DataSourcePurchasesCallback listener;
    /** Receives acknowledge and consume results with their purchase. */
    @NotNull
    public final DataSourcePurchasesCallback purchaseListener;
    @NotNull
    public final DataSourceConnectionCallback connectionListener;
    /**
     * Each method copies this into a local first, so one call uses one client even if the field
     * changes meanwhile.
     */
    @Nullable
    public PlayBillingClientImpl billingClient;

    public BillingClientManager(@NotNull Application context, @NotNull DataSourcePurchasesCallback purchasesCallback, @NotNull DataSourceConnectionCallback connectionCallback) {
        this.context = context;
        this.listener = purchasesCallback;
        // Both fields get the same callback, so purchase updates and acknowledge or consume
        // results reach one object.
        this.purchaseListener = purchasesCallback;
        this.connectionListener = connectionCallback;
    }

    public final void connect() {
        PlayBillingClientImpl client = this.billingClient;
        if (client != null) {
            Log.d("BillingRepository", "startConnection");
            // This manager is passed as the state listener, so setup and disconnect come back
            // through the two methods below.
            client.startConnection(this);
        }
    }

    public final boolean isReady() {
        PlayBillingClientImpl client = this.billingClient;
        return client != null && client.isReady();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.d("BillingRepository", "onBillingSetupFinished: " + result);
        // Only forwards; the connection callback decides what a failed setup means.
        this.connectionListener.onSetupFinished(result);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("BillingRepository", "onBillingServiceDisconnected");
        this.connectionListener.onDisconnected();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        // The purchases may be null and are passed on unchanged.
        this.listener.onPurchasesUpdated(result, purchases);
    }

    public final void queryProductDetails(@NotNull String productType, @NotNull List<String> productIds) {
        PlayBillingClientImpl client = this.billingClient;
        // An empty id list sends no query, so no product answer arrives for that type.
        if (client == null || productIds.isEmpty()) {
            return;
        }
        // The lambda keeps productType, so the listener knows which of the two queries answered.
        client.queryProductDetails(productType, productIds, (result, products) -> this.listener.onProductDetails(productType, result, products));
    }

    /** Asks the client for the owned purchases of one type; the answer goes to the given listener. */
    public final void queryPurchases(@NotNull String productType, @NotNull PurchasesQueryListener queryListener) {
        PlayBillingClientImpl client = this.billingClient;
        if (client == null) {
            // A missing client still answers the listener, with an empty list, so a caller that
            // counts one answer per query, as queryOwnedPurchases does, is not left waiting.
            queryListener.onPurchasesResult(new BillingResult(-1, "Client is not ready."), new ArrayList<>());
            return;
        }
        client.queryPurchases(productType, queryListener);
    }

    public final void acknowledge(@NotNull Purchase purchase) {
        PlayBillingClientImpl client = this.billingClient;
        if (client == null) {
            this.purchaseListener.onPurchaseResult(new BillingResult(-1, "Client is not ready."), purchase);
            return;
        }
        // The result goes to the purchase listener together with the original purchase, not just
        // its token.
        client.acknowledgePurchase(purchase.getPurchaseToken(), result -> this.purchaseListener.onPurchaseResult(result, purchase));
    }

    public final void consume(@NotNull Purchase purchase) {
        PlayBillingClientImpl client = this.billingClient;
        if (client == null) {
            this.purchaseListener.onConsumeResult(new BillingResult(-1, "Client is not ready."), purchase);
            return;
        }
        // The token the client returns is dropped, and the original purchase is passed instead.
        client.consume(purchase.getPurchaseToken(), (result, token) -> this.purchaseListener.onConsumeResult(result, purchase));
    }

    @NotNull
    public final BillingResult launchBillingFlow(@NotNull Activity activity, @NotNull ProductPrice product, @Nullable String offerToken) {
        PlayBillingClientImpl client = this.billingClient;
        if (client == null) {
            BillingResult result = new BillingResult(-1, "Client is not ready.");
            // Besides being returned, the failure goes through the purchase-update path with no
            // purchases.
            this.listener.onPurchasesUpdated(result, null);
            return result;
        }
        // The offer token may be null.
        return client.launchBillingFlow(activity, product, offerToken);
    }

    public static final class Companion {
    }
}
