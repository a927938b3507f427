// Stand-in for Play Billing's client interface (BillingClient, compiled into the app under this
// name): its builder and the listener types the app hands it. Play Billing can't be had here.
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public abstract class PlayBillingClient {
    /** Product types, as the app names them. */
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    public abstract boolean isReady();

    public abstract void startConnection(StateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetails(String productType, List<String> productIds, ProductDetailsListener listener);

    public abstract void queryPurchases(String productType, PurchasesQueryListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, ProductPrice product, String offerToken);

    public abstract void acknowledgePurchase(String purchaseToken, AcknowledgeListener listener);

    public abstract void consume(String purchaseToken, ConsumeListener listener);

    /** Told of purchases made or failed through launchBillingFlow. */
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
    }

    public interface StateListener {
        void onBillingSetupFinished(BillingResult result);

        void onBillingServiceDisconnected();
    }

    public interface ProductDetailsListener {
        void onProductDetailsResponse(BillingResult result, List<ProductPrice> products);
    }

    public interface AcknowledgeListener {
        void onAcknowledgeResponse(BillingResult result);
    }

    public interface ConsumeListener {
        void onConsumeResponse(BillingResult result, String purchaseToken);
    }

    public static final class Builder {
        public final Context context;
        public PurchasesUpdatedListener listener;
        public PendingPurchasesConfig pendingPurchasesConfig;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
