/*
 * Connects the billing data source to the app by caching product prices from billing queries,
 * falling back to prices saved in preferences, granting in-game rewards when purchases are
 * consumed or acknowledged, reporting revenue and notifying per-product listeners.
 * Companion.getInstance keeps one process-wide instance, and startBillingConnection creates the
 * shared BillingClientManager with callbacks into billingDataSource and connects it.
 * onSkuDetailsResponse fills inAppSkuDetails and subsSkuDetails, which getPriceAmount and
 * getCurrencyCode read before the stored JSON that findPriceInfo parses. The purchase and consume
 * result handlers each remove the listener registered for a product id before calling it.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.norsalix.art.activity.Merchandise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IabRepository implements BillingRepository {
    /**
     * Set by Companion.getInstance; volatile so that its unlocked first read sees a fully built
     * instance.
     */
    @Nullable
    public static volatile IabRepository instance;
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final Application application;
    /**
     * Latest subscription product details keyed by product id, posted by onSkuDetailsResponse;
     * null until the first successful subscription response.
     */
    @NotNull
    public final MutableLiveData<HashMap<String, ProductPrice>> subsSkuDetails;
    /**
     * Latest in-app product details keyed by product id, posted by onSkuDetailsResponse; null
     * until the first successful in-app response.
     */
    @NotNull
    public final MutableLiveData<HashMap<String, ProductPrice>> inAppSkuDetails;
    /**
     * Emits a consumed purchase once for each product id it contains.
     */
    @NotNull
    public final LiveEvent<IabPurchase> purchaseFlow;
    @NotNull
    public final BillingDataSource billingDataSource;
    /**
     * Pending callbacks keyed by product id; every result handler removes the entry before calling
     * it, so one registration is notified at most once.
     */
    @NotNull
    public final HashMap<String, PurchaseListener> listeners;

    public IabRepository(Application application) {
        this.application = application;
        new MutableLiveData<>(null);
        new MutableLiveData<>(null);
        this.purchaseFlow = new LiveEvent<>();
        this.listeners = new HashMap<>();
        this.inAppSkuDetails = new MutableLiveData<>();
        this.subsSkuDetails = new MutableLiveData<>();
        MutableLiveData<Boolean> readyState = new MutableLiveData<>();
        readyState.postValue(Boolean.FALSE);
        MutableLiveData<Boolean> busyState = new MutableLiveData<>();
        busyState.postValue(Boolean.FALSE);
        // Created last, so every other field is already assigned when this repository is passed
        // on.
        this.billingDataSource = new BillingDataSource(this);
    }

    /**
     * Returns a product's unit price in major currency units, trying three sources in order: the
     * live in-app one-time offer, then the first pricing phase of the first live subscription
     * offer, then the stored PriceInfo; 0.0 if none has a price. A missing link in a chain (no map
     * yet, unknown id, no offer, no phase) makes that source yield null and moves on. Micros are
     * divided by 1,000,000, so 1990000 micros gives 1.99.
     */
    public final double getPriceAmount(String productId) {
        Long priceMicros;
        Long phasePriceMicros;
        HashMap<String, ProductPrice> inAppDetails = this.inAppSkuDetails.getValue();
        if (inAppDetails == null) {
            priceMicros = null;
        } else {
            ProductPrice productPrice = inAppDetails.get(productId);
            if (productPrice == null) {
                priceMicros = null;
            } else {
                ProductPrice.OneTimeOffer oneTimeOffer = productPrice.oneTimeOffer;
                if (oneTimeOffer == null) {
                    priceMicros = null;
                } else {
                    priceMicros = oneTimeOffer.priceMicros;
                }
            }
        }
        if (priceMicros != null) {
            return priceMicros.longValue() / ((double) 1000000);
        }
        HashMap<String, ProductPrice> subsDetails = this.subsSkuDetails.getValue();
        if (subsDetails == null) {
            phasePriceMicros = null;
        } else {
            ProductPrice subsProductPrice = subsDetails.get(productId);
            if (subsProductPrice == null || subsProductPrice.subscriptionOffers == null) {
                phasePriceMicros = null;
            } else {
                ProductPrice.SubscriptionOffer offer = (ProductPrice.SubscriptionOffer) CollectionUtils.getOrNull(0, subsProductPrice.subscriptionOffers);
                if (offer == null) {
                    phasePriceMicros = null;
                } else {
                    ProductPrice.PricingPhases pricingPhases = offer.pricingPhases;
                    if (pricingPhases == null || pricingPhases.phases == null) {
                        phasePriceMicros = null;
                    } else {
                        // Only the first phase of the first offer is considered; later phases are
                        // ignored.
                        ProductPrice.PricingPhase phase = (ProductPrice.PricingPhase) CollectionUtils.getOrNull(0, pricingPhases.phases);
                        if (phase == null) {
                            phasePriceMicros = null;
                        } else {
                            phasePriceMicros = phase.priceMicros;
                        }
                    }
                }
            }
        }
        if (phasePriceMicros != null) {
            return phasePriceMicros.longValue() / ((double) 1000000);
        }
        PriceInfo priceInfo = findPriceInfo(productId);
        Double price = priceInfo == null ? null : priceInfo.getPrice();
        if (price != null) {
            return price.doubleValue();
        }
        return 0.0d;
    }

    /**
     * Resolves the currency through the same three sources in the same order as getPriceAmount and
     * defaults to "USD". The two lookups are independent, so a live in-app price that has no
     * currency code can end up paired with a code from the stored list.
     */
    public final String getCurrencyCode(String productId) {
        String currencyCode;
        String phaseCurrencyCode;
        HashMap<String, ProductPrice> inAppDetails = this.inAppSkuDetails.getValue();
        if (inAppDetails == null) {
            currencyCode = null;
        } else {
            ProductPrice productPrice = inAppDetails.get(productId);
            if (productPrice == null) {
                currencyCode = null;
            } else {
                ProductPrice.OneTimeOffer oneTimeOffer = productPrice.oneTimeOffer;
                if (oneTimeOffer == null) {
                    currencyCode = null;
                } else {
                    currencyCode = oneTimeOffer.currencyCode;
                }
            }
        }
        if (currencyCode != null) {
            return currencyCode;
        }
        HashMap<String, ProductPrice> subsDetails = this.subsSkuDetails.getValue();
        if (subsDetails == null) {
            phaseCurrencyCode = null;
        } else {
            ProductPrice subsProductPrice = subsDetails.get(productId);
            if (subsProductPrice == null || subsProductPrice.subscriptionOffers == null) {
                phaseCurrencyCode = null;
            } else {
                ProductPrice.SubscriptionOffer offer = (ProductPrice.SubscriptionOffer) CollectionUtils.getOrNull(0, subsProductPrice.subscriptionOffers);
                if (offer == null) {
                    phaseCurrencyCode = null;
                } else {
                    ProductPrice.PricingPhases pricingPhases = offer.pricingPhases;
                    if (pricingPhases == null || pricingPhases.phases == null) {
                        phaseCurrencyCode = null;
                    } else {
                        ProductPrice.PricingPhase phase = (ProductPrice.PricingPhase) CollectionUtils.getOrNull(0, pricingPhases.phases);
                        if (phase == null) {
                            phaseCurrencyCode = null;
                        } else {
                            phaseCurrencyCode = phase.currencyCode;
                        }
                    }
                }
            }
        }
        if (phaseCurrencyCode != null) {
            return phaseCurrencyCode;
        }
        PriceInfo priceInfo = findPriceInfo(productId);
        String cachedCurrencyCode = priceInfo == null ? null : priceInfo.getCurrencyCode();
        return cachedCurrencyCode == null ? "USD" : cachedCurrencyCode;
    }

    /**
     * Looks up a product in the price lists that onSkuDetailsResponse saved to preferences,
     * searching the subscription list before the in-app list, the reverse of the live lookup
     * order. Each list is parsed with Gson, and any exception while parsing or iterating it, for
     * example from an absent or malformed stored list, is swallowed and treated as no match.
     * Returns the first item whose product id equals the argument, or null.
     */
    public static PriceInfo findPriceInfo(String productId) {
        Object candidate;
        try {
            PriceInfoList subsPriceInfo = (PriceInfoList) new Gson().fromJson(PrefUtils.getString("prefIabSubsPriceInfo"), PriceInfoList.class);
            Iterator<PriceInfo> iterator = subsPriceInfo.getItems().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                if (KotlinChecks.areEqual(((PriceInfo) candidate).getProductId(), productId)) {
                    break;
                }
            }
            PriceInfo priceInfo = (PriceInfo) candidate;
            // Only a match ends the search here; a miss or an exception falls through to the
            // in-app list.
            if (priceInfo != null) {
                return priceInfo;
            }
        } catch (Exception ignored) {
        }
        try {
            PriceInfoList inAppPriceInfo = (PriceInfoList) new Gson().fromJson(PrefUtils.getString("prefIabInAppPriceInfo"), PriceInfoList.class);
            Iterator<PriceInfo> iterator = inAppPriceInfo.getItems().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return null;
                }
                Object next = iterator.next();
                if (KotlinChecks.areEqual(((PriceInfo) next).getProductId(), productId)) {
                    return (PriceInfo) next;
                }
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    // Creates the shared billing client manager once, then connects the client if it is not ready yet.
    public final void startBillingConnection() {
        BillingDataSource dataSource = this.billingDataSource;
        Application application = this.application;
        BillingClientManager.Companion lock = BillingClientManager.Companion;
        DataSourcePurchasesCallback purchasesCallback = new DataSourcePurchasesCallback(dataSource);
        DataSourceConnectionCallback connectionCallback = new DataSourceConnectionCallback(dataSource);
        // Double-checked locking on the Companion object: the unlocked read skips the lock once a
        // manager exists, and the second read inside the lock stops two threads from each creating
        // one. The callbacks built above are used only if this call creates the manager.
        BillingClientManager manager = BillingClientManager.instance;
        if (manager == null) {
            synchronized (lock) {
                manager = BillingClientManager.instance;
                if (manager == null) {
                    manager = new BillingClientManager(application, purchasesCallback, connectionCallback);
                    BillingClientManager.instance = manager;
                }
            }
        }
        // Assigned whether or not this call created the manager, so the data source points at the
        // shared instance.
        dataSource.clientManager = manager;
        Log.d("BillingRepository", "startDataSourceConnections");
        PlayBillingClientImpl client = manager.billingClient;
        // A client is built and connect is called only when none exists or the current one is not
        // ready, so a repeated call on a ready client does nothing more.
        if (client == null || !client.isReady()) {
            Context applicationContext = manager.context.getApplicationContext();
            PlayBillingClient.Builder builder = new PlayBillingClient.Builder(applicationContext);
            builder.pendingPurchasesConfig = new PendingPurchasesConfig();
            builder.listener = manager;
            if (applicationContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (builder.listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (builder.pendingPurchasesConfig == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            manager.billingClient = builder.listener != null
                    ? new PlayBillingClientImpl(builder.pendingPurchasesConfig, applicationContext, builder.listener)
                    : new PlayBillingClientImpl(builder.pendingPurchasesConfig, applicationContext);
            manager.connect();
        }
    }

    @Override
    @NotNull
    public List<String> getInAppProductIds() {
        return PlanInitializer.Companion.getPurchaseSkus();
    }

    @Override
    @NotNull
    public List<String> getSubsProductIds() {
        return PlanInitializer.Companion.getSubscriptionSkus();
    }

    @Override
    @NotNull
    public void release() {
    }

    @Override
    @NotNull
    public List<String> getProductIds() {
        // Picks the product id list from the first store flag that is set, in the order checked
        // here. The full store appends "4.99usd_50hints" only when the extra hint pack flag is on,
        // and when no store flag matches the list is empty.
        if (FeatureFlags.isCardEventsStore()) {
            return KtUtils.listOf("1.99usd_12hints", "5.99usd_50hints", "1.99_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents");
        }
        if (FeatureFlags.isCardEventsLiteStore()) {
            return KtUtils.listOf("1.99usd_12hints", "5.99usd_50hints", "1.99_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents");
        }
        if (FeatureFlags.isEventPicsStore()) {
            return KtUtils.listOf("1.99usd_12hints", "5.99usd_50hints", "", "1.99_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents", "19.99_unlock_all_event_pics");
        }
        if (FeatureFlags.isEventPicsPlusStore()) {
            return KtUtils.listOf("1.99usd_12hints", "5.99usd_50hints", "1.99_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents", "19.99_unlock_all_event_pics");
        }
        if (FeatureFlags.isFullStore()) {
            // Built as a mutable list so that the conditional pack can be appended.
            List<String> products = KtUtils.mutableListOf("1.99usd_12hints", "5.99_100hints", "5.99usd_50hints", "0.99usd_100diamonds", "1.99usd_300diamonds", "3.99usd_800diamonds", "2.99usd_600diamonds_20hints", "1.99_unlock_card_event_pics", "0.19_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents", "0.99_2000cardprops", "1.99_5000cardprops", "6.99_50000cardprops", "9.99_unlimitedcardprops", "3.99_50hints", "19.99_unlock_all_event_pics");
            if (FeatureFlags.isExtraHintPackEnabled()) {
                products.add("4.99usd_50hints");
            }
            return products;
        } else if (FeatureFlags.isCoinStore()) {
            return KtUtils.listOf("1.99usd_12hints", "5.99usd_50hints", "1.99usd_400coins", "3.99usd_1000coins", "5.99usd_2000coins");
        } else {
            if (FeatureFlags.isNoIapStore()) {
                return CollectionsKt.emptyList();
            }
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Handles a product details response for one product type. A nonzero response code is logged
     * and sent to analytics with its code and debug message, and nothing is cached. Otherwise each
     * product goes into a map keyed by id and into a PriceInfoList; "inapp" results replace the
     * in-app map and preference, and any other source type is stored as subscriptions. A product
     * listed twice keeps its later entry in the map but appears twice in the stored list.
     */
    @Override
    public void onSkuDetailsResponse(@NotNull String sourceType, @NotNull BillingResponse result, @Nullable ArrayList<ProductPrice> productDetails) {
        if (result.responseCode != 0) {
            AppLog.error("IABRepository", result.debugMessage);
            Bundle bundle = new Bundle();
            bundle.putInt("c", result.responseCode);
            bundle.putString("m", result.debugMessage);
            AnalyticsTracker.instance.logEvent(bundle, "iab_gp_on_sku_err");
        } else if (!productDetails.isEmpty()) {
            HashMap<String, ProductPrice> hashMap = new HashMap<>();
            PriceInfoList priceInfoList = new PriceInfoList(null);
            for (ProductPrice productPrice : productDetails) {
                hashMap.put(productPrice.productId, productPrice);
                Long priceMicros = productPrice.getPriceMicros();
                // A missing micros value is saved as 0.0; 4990000 micros becomes 4.99.
                double price = (priceMicros == null ? 0 : priceMicros.longValue()) / ((double) 1000000);
                String currencyCode = productPrice.getCurrencyCode();
                priceInfoList.getItems().add(new PriceInfo(productPrice.productId, currencyCode, price));
            }
            if (KotlinChecks.areEqual(sourceType, "inapp")) {
                // postValue applies the map later on the main thread, so a price lookup made right
                // after this may still see the old map and fall back to the stored list.
                this.inAppSkuDetails.postValue(hashMap);
                String json = new Gson().toJson(priceInfoList);
                PrefUtils.putString("prefIabInAppPriceInfo", json);
                return;
            }
            this.subsSkuDetails.postValue(hashMap);
            String subsJson = new Gson().toJson(priceInfoList);
            PrefUtils.putString("prefIabSubsPriceInfo", subsJson);
        }
    }

    @Override
    public void queryPurchases(@NotNull ArrayList<String> productIds) {
        // Hands the query to QueryPurchasesCoroutine, launched in a new scope built on a
        // supervisor job with the IO dispatcher, so each call gets its own scope.
        KtUtils.launch(CoroutineScopes.create(KtUtils.supervisorJob()), MainDispatcher.ioDispatcher, 0, new QueryPurchasesCoroutine(productIds, this, null), 2);
    }

    /**
     * Grants the rewards for each product in a consumed purchase. For every product id it reports
     * revenue, applies that product's grant scaled by purchase.quantity, posts the purchase to
     * purchaseFlow, then removes and notifies that product's listener. An id with no case in the
     * switch gets no grant but is still posted and notified.
     */
    @Override
    public void consumePurchase(@NotNull IabPurchase purchase) {
        for (String productId : purchase.products) {
            // When RevenueReporter is enabled, the unit price is multiplied by quantity and
            // reported only if positive, so two units at 1.99 report 3.98; when disabled, the
            // unscaled unit price is reported even if it is 0.0.
            if (RevenueReporter.enabled) {
                double priceAmount = getPriceAmount(productId) * ((double) purchase.quantity);
                if (priceAmount > 0.0) {
                    String currencyCode = getCurrencyCode(productId);
                    RevenueReporter.report(1, priceAmount, currencyCode);
                    RevenueReporter.report(2, priceAmount, currencyCode);
                    Bundle bundle = new Bundle();
                    bundle.putString("info", "Consumable, " + priceAmount + " " + currencyCode);
                    AnalyticsTracker.instance.logEvent(bundle, "ReportPurchase_onCreate");
                }
            } else {
                RevenueReporter.report(1, getPriceAmount(productId), getCurrencyCode(productId));
            }
            PlanInitializer.Companion.getInstance();
            int quantity = purchase.quantity;
            Context context = AppContextProvider.get();
            switch (productId) {
                case "5.99usd_2000coins":
                case "1.99usd_300diamonds":
                case "0.99usd_100diamonds":
                case "1.99usd_400coins":
                case "3.99usd_800diamonds":
                case "3.99usd_1000coins": {
                    // These packs take their per-unit amount from MerchandiseResolver; an id it
                    // cannot resolve grants nothing and sends no balance notification.
                    Merchandise merchandise = MerchandiseResolver.fromProductId(productId);
                    if (merchandise != null) {
                        DiamondRewards.add(merchandise.amount * quantity);
                        BalanceNotifier.notifyBalanceChanged(context, "type_diamond");
                    }
                    break;
                }
                case "5.99usd_50hints":
                case "":
                case "4.99usd_50hints":
                case "1.99usd_12hints":
                case "5.99_100hints": {
                    Merchandise merchandise = MerchandiseResolver.fromProductId(productId);
                    if (merchandise != null) {
                        HintManager.INSTANCE.grantRewardHints(merchandise.amount * quantity);
                        BalanceNotifier.notifyBalanceChanged(context, "type_hint");
                    }
                    break;
                }
                case "1.99_unlock_card_event_pics":
                case "0.19_unlock_card_event_pics": {
                    // The unlock runs in UnlockEventPicsCoroutine on a scope over the UI
                    // dispatcher, so it may finish after this method returns.
                    CoroutineScope scope = CoroutineScopes.create(UiDispatcherLoader.dispatcher);
                    KtUtils.launch(scope, null, 0, new UnlockEventPicsCoroutine(productId, scope, null), 3);
                    break;
                }
                case "9.99_unlimitedcardprops":
                    PrefUtils.putBoolean("prefIsUnlimitedPropsCount", true);
                    break;
                case "3.99_50hints":
                    HintManager.INSTANCE.grantRewardHints(quantity * 50);
                    break;
                case "1.99_5000cardprops":
                    // Adds to the stored props count: quantity 2 with a stored count of 300 writes
                    // 2 * 5000 + 300 = 10300, and a missing count starts from 0. The value is
                    // passed before the key in this putInt.
                    PrefUtils.putInt(quantity * 5000 + PrefUtils.getPrefs().getInt("prefEventsPropsCount", 0), "prefEventsPropsCount");
                    break;
                case "5.99_10cardevents":
                    // addCardEventCoupons gets the purchased quantity and the per-unit coupon
                    // count, 10 here.
                    PlanInitializer.Companion.getInstance().addCardEventCoupons(quantity, 10);
                    break;
                case "19.99_unlock_all_event_pics":
                    PrefUtils.saveBoolean(context, "prefUnLockAllEventsImage", true);
                    break;
                case "6.99_50000cardprops":
                    PrefUtils.putInt(quantity * 50000 + PrefUtils.getPrefs().getInt("prefEventsPropsCount", 0), "prefEventsPropsCount");
                    break;
                case "9.99_50cardevents":
                    PlanInitializer.Companion.getInstance().addCardEventCoupons(quantity, 50);
                    break;
                case "0.99_2000cardprops":
                    PrefUtils.putInt(quantity * 2000 + PrefUtils.getPrefs().getInt("prefEventsPropsCount", 0), "prefEventsPropsCount");
                    break;
                case "2.99usd_600diamonds_20hints":
                    DiamondRewards.add(quantity * 600);
                    HintManager.INSTANCE.grantRewardHints(quantity * 20);
                    BalanceNotifier.notifyBalanceChanged(context, "type_diamond");
                    BalanceNotifier.notifyBalanceChanged(context, "type_hint");
                    // Records that this bundle was bought, on top of granting 600 diamonds and 20
                    // hints per unit.
                    PrefUtils.saveBoolean(context, "prefAlreadyBuy600Diamonds20Hints", true);
                    break;
                case "2.99_3cardevents":
                    PlanInitializer.Companion.getInstance().addCardEventCoupons(quantity, 3);
                    break;
                default:
                    break;
            }
            // Posted inside the loop, so a purchase with several products is emitted once per
            // product.
            this.purchaseFlow.postValue(purchase);
            AppLog.info("IABRepository", "Consume purchases async response ok, sku: " + productId + ", token: " + purchase.purchaseToken + ", quantity: " + purchase.quantity);
            PurchaseListener purchaseListener = this.listeners.remove(productId);
            if (purchaseListener != null) {
                purchaseListener.onSuccess(productId);
            }
        }
    }

    /**
     * Handles the result of acknowledging a non-consumable purchase. On a zero response code it
     * first runs disburseNonConsumableEntitlement, then for each product reports revenue unless a
     * free trial is detected and notifies the listener of success. On any other code it logs the
     * result and passes the debug message to each product's listener as a failure. Either way, the
     * listener is removed.
     */
    @Override
    public void onAcknowledgeResult(@NotNull BillingResponse result, @NotNull IabPurchase purchase) {
        if (result.responseCode == 0) {
            AppLog.info("IABRepository", "Acknowledge non-consumable purchases async success: " + purchase + " " + result.debugMessage);
            disburseNonConsumableEntitlement(purchase);
            for (String productId : purchase.products) {
                if (RevenueReporter.enabled) {
                    // A product counts as having a free trial when any of its live subscription
                    // offers has an id containing "trial", matched case-sensitively; with no live
                    // subscription details it counts as having none.
                    boolean hasFreeTrial = false;
                    HashMap<String, ProductPrice> subsDetails = this.subsSkuDetails.getValue();
                    if (subsDetails != null) {
                        ProductPrice productPrice = subsDetails.get(productId);
                        List<ProductPrice.SubscriptionOffer> offers = productPrice == null ? null : productPrice.subscriptionOffers;
                        if (!(offers == null || offers.isEmpty())) {
                            for (ProductPrice.SubscriptionOffer offer : offers) {
                                String offerId = offer.offerId;
                                if (offerId != null && StringsKt.contains(offerId, "trial", false)) {
                                    hasFreeTrial = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Quantity is raised to at least 1, so a purchase reporting quantity 0 still
                    // reports one unit's price.
                    double priceAmount = getPriceAmount(productId) * Math.max(purchase.quantity, 1);
                    if (priceAmount > 0.0) {
                        if (hasFreeTrial) {
                            // The token is saved instead of reporting now, so that a later
                            // disburseNonConsumableEntitlement call for this purchase can report
                            // once no trial offer is found. Disbursement already ran above, so
                            // this call cannot act on the token it saves here.
                            PrefUtils.putString("prefPendingReportPurchaseToken", purchase.purchaseToken);
                            AnalyticsTracker.instance.logEvent(BundleUtils.create("info", "NonConsumable, hasFreeTrial"), "ReportPurchase_onCreate");
                        } else {
                            String currencyCode = getCurrencyCode(productId);
                            RevenueReporter.report(1, priceAmount, currencyCode);
                            RevenueReporter.report(2, priceAmount, currencyCode);
                            Bundle bundle = new Bundle();
                            bundle.putString("info", "NonConsumable, " + priceAmount + " " + currencyCode);
                            AnalyticsTracker.instance.logEvent(bundle, "ReportPurchase_onCreate");
                        }
                    }
                } else {
                    RevenueReporter.report(1, getPriceAmount(productId), getCurrencyCode(productId));
                }
                PurchaseListener purchaseListener = this.listeners.remove(productId);
                if (purchaseListener != null) {
                    purchaseListener.onSuccess(productId);
                }
            }
            return;
        }
        LogFormatter.appendAndLog(new StringBuilder().append("Acknowledge non-consumable purchases async fail: ").append(purchase).append(' '), result.debugMessage, "IABRepository");
        for (String productId : purchase.products) {
            PurchaseListener purchaseListener = this.listeners.remove(productId);
            if (purchaseListener != null) {
                purchaseListener.onFailed(productId, result.debugMessage);
            }
        }
    }

    /**
     * Launches DisburseEntitlementCoroutine to store the purchase's entitlement, after reporting
     * any revenue that onAcknowledgeResult deferred. That report happens only when the purchase
     * token equals the saved pending token and, for a product, no live subscription offer id
     * contains "trial" and the price is positive. The pending token is then removed, so later
     * calls with this token skip reporting. The database write is launched whether or not anything
     * is reported.
     */
    @Override
    public void disburseNonConsumableEntitlement(@NotNull IabPurchase purchase) {
        if (RevenueReporter.enabled) {
            String pendingToken = PrefUtils.getString("prefPendingReportPurchaseToken");
            if (KotlinChecks.areEqual(purchase.purchaseToken, pendingToken)) {
                for (String productId : purchase.products) {
                    boolean hasFreeTrial = false;
                    HashMap<String, ProductPrice> subsDetails = this.subsSkuDetails.getValue();
                    if (subsDetails != null) {
                        ProductPrice productPrice = subsDetails.get(productId);
                        List<ProductPrice.SubscriptionOffer> offers = productPrice == null ? null : productPrice.subscriptionOffers;
                        if (!(offers == null || offers.isEmpty())) {
                            for (ProductPrice.SubscriptionOffer offer : offers) {
                                String offerId = offer.offerId;
                                if (offerId != null && StringsKt.contains(offerId, "trial", false)) {
                                    hasFreeTrial = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (hasFreeTrial) {
                        continue;
                    } else {
                        double priceAmount = getPriceAmount(productId) * Math.max(purchase.quantity, 1);
                        if (priceAmount > 0.0) {
                            String currencyCode = getCurrencyCode(productId);
                            PrefUtils.remove("prefPendingReportPurchaseToken");
                            RevenueReporter.report(1, priceAmount, currencyCode);
                            RevenueReporter.report(2, priceAmount, currencyCode);
                            Bundle bundle = new Bundle();
                            bundle.putString("info", "NonConsumable after hasFreeTrial, " + priceAmount + " " + currencyCode);
                            AnalyticsTracker.instance.logEvent(bundle, "ReportPurchase_onCreate");
                        }
                    }
                }
            }
        }
        // Runs on the IO dispatcher in a new supervisor scope, so this method returns before the
        // rows are written.
        KtUtils.launch(CoroutineScopes.create(KtUtils.supervisorJob()), MainDispatcher.ioDispatcher, 0, new DisburseEntitlementCoroutine(purchase, null), 2);
    }

    /**
     * Notifies and removes the listener for each id; ids without a listener are skipped.
     */
    @Override
    public void onConsumeSuccess(@NotNull ArrayList<String> productIds) {
        for (String productId : productIds) {
            PurchaseListener purchaseListener = this.listeners.remove(productId);
            if (purchaseListener != null) {
                purchaseListener.onSuccess(productId);
            }
        }
    }

    /**
     * Passes the same error message to the listener of every affected product.
     */
    @Override
    public void onConsumeFailed(@NotNull String errorMsg, @NotNull ArrayList<String> productIds) {
        for (String productId : productIds) {
            PurchaseListener purchaseListener = this.listeners.remove(productId);
            if (purchaseListener != null) {
                purchaseListener.onFailed(productId, errorMsg);
            }
        }
    }

    /**
     * Outcome callback for one product id; each handler here calls only one of these methods per
     * removed listener.
     */
    public interface PurchaseListener {
        void onFailed(@NotNull String productId, @NotNull String message);

        void onSuccess(@NotNull String productId);
    }

    public static final class Companion {
        @NotNull
        public final IabRepository getInstance(@NotNull Application context) {
            IabRepository repository = IabRepository.instance;
            if (repository == null) {
                synchronized (this) {
                    repository = IabRepository.instance;
                    if (repository == null) {
                        repository = new IabRepository(context);
                        IabRepository.instance = repository;
                    }
                }
            }
            return repository;
        }
    }
}
