// Stand-in for Play Billing's client (BillingClientImpl, compiled into the app under this name).
// Play Billing can't be had here: this client connects and answers as an account that has bought
// nothing. It offers only the products whose prices it was given (offerProduct), finds no owned
// purchases, and every purchase flow ends unavailable. Only a test's own call
// (grantPurchaseForTest) may add a purchase.
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayBillingClientImpl extends PlayBillingClient {
    // Play Billing's response codes.
    public static final int OK = 0;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ITEM_NOT_OWNED = 8;

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    public final PendingPurchasesConfig pendingPurchasesConfig;
    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    private int state = DISCONNECTED;
    /** Products offered, by id, with the prices given to this client. */
    private final Map<String, ProductPrice> products = new LinkedHashMap<>();
    /** Purchases owned, by token; empty unless a test granted one. */
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();
    private final Map<String, String> purchaseTypes = new LinkedHashMap<>();

    public PlayBillingClientImpl(PendingPurchasesConfig pendingPurchasesConfig, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchasesConfig = pendingPurchasesConfig;
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    public PlayBillingClientImpl(PendingPurchasesConfig pendingPurchasesConfig, Context context) {
        this(pendingPurchasesConfig, context, null);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private BillingResult notReady() {
        return result(SERVICE_DISCONNECTED, "Client is not ready.");
    }

    @Override
    public synchronized boolean isReady() {
        return state == CONNECTED;
    }

    /**
     * Setup is reported on the caller's thread before this method returns. The real client binds
     * the Play billing service and reports setup later on the main thread, so isReady stays false
     * until then.
     */
    @Override
    public void startConnection(StateListener listener) {
        synchronized (this) {
            if (state == CLOSED) {
                listener.onBillingSetupFinished(result(DEVELOPER_ERROR, "Client was already closed and can't be reused."));
                return;
            }
            state = CONNECTED;
        }
        listener.onBillingSetupFinished(result(OK, ""));
    }

    @Override
    public synchronized void endConnection() {
        state = CLOSED;
    }

    /** Gives this client a product to offer with its price. */
    public synchronized void offerProduct(ProductPrice product) {
        products.put(product.productId, product);
    }

    /**
     * The listener runs on the caller's thread before this method returns, as it does in every
     * query below. The real client answers asynchronously on the main thread.
     */
    @Override
    public void queryProductDetails(String productType, List<String> productIds, ProductDetailsListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(notReady(), new ArrayList<>());
            return;
        }
        List<ProductPrice> found = new ArrayList<>();
        synchronized (this) {
            for (String id : productIds) {
                ProductPrice product = products.get(id);
                if (product != null && product.productType.equals(productType) && !found.contains(product)) {
                    found.add(product);
                }
            }
        }
        listener.onProductDetailsResponse(result(OK, ""), found);
    }

    @Override
    public void queryPurchases(String productType, PurchasesQueryListener listener) {
        if (!isReady()) {
            listener.onPurchasesResult(notReady(), new ArrayList<>());
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Purchase> entry : purchases.entrySet()) {
                if (productType.equals(purchaseTypes.get(entry.getKey()))) {
                    owned.add(entry.getValue());
                }
            }
        }
        listener.onPurchasesResult(result(OK, ""), owned);
    }

    /** No purchase can be made here: the flow ends at once as unavailable, and the listener is told. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, ProductPrice product, String offerToken) {
        BillingResult billingResult = isReady() ? result(BILLING_UNAVAILABLE, "Play Billing is not available.") : notReady();
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener.onPurchasesUpdated(billingResult, null);
        }
        return billingResult;
    }

    @Override
    public void acknowledgePurchase(String purchaseToken, AcknowledgeListener listener) {
        if (!isReady()) {
            listener.onAcknowledgeResponse(notReady());
            return;
        }
        BillingResult billingResult;
        synchronized (this) {
            Purchase purchase = purchases.get(purchaseToken);
            if (purchase == null) {
                billingResult = result(ITEM_NOT_OWNED, "Item is not owned by the user.");
            } else {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    json.put("acknowledged", true);
                    purchases.put(purchaseToken, new Purchase(json.toString(), purchase.getSignature()));
                    billingResult = result(OK, "");
                } catch (JSONException e) {
                    billingResult = result(DEVELOPER_ERROR, e.getMessage());
                }
            }
        }
        listener.onAcknowledgeResponse(billingResult);
    }

    @Override
    public void consume(String purchaseToken, ConsumeListener listener) {
        if (!isReady()) {
            listener.onConsumeResponse(notReady(), purchaseToken);
            return;
        }
        boolean owned;
        synchronized (this) {
            owned = purchases.remove(purchaseToken) != null;
            purchaseTypes.remove(purchaseToken);
        }
        listener.onConsumeResponse(owned ? result(OK, "") : result(ITEM_NOT_OWNED, "Item is not owned by the user."), purchaseToken);
    }

    /**
     * For tests only: records a purchase as owned and reports it to the purchases listener, as a
     * completed purchase flow would.
     */
    public void grantPurchaseForTest(String productType, Purchase purchase) {
        synchronized (this) {
            purchases.put(purchase.getPurchaseToken(), purchase);
            purchaseTypes.put(purchase.getPurchaseToken(), productType);
        }
        if (purchasesUpdatedListener != null) {
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            purchasesUpdatedListener.onPurchasesUpdated(result(OK, ""), list);
        }
    }
}
