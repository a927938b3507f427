/*
 * Wraps the shared IabRepository and its billing data source for screens: it watches owned
 * products, price details, purchase updates and purchase-flow results with observeForever, and
 * turns them into LiveData states. Ownership comes from the owned set: refresh recomputes every
 * ownership state from it, and the query methods read it again on each call. A purchase runs
 * through launchPurchase, which keeps one pending callback and a flowRunning flag; the first
 * purchase update or non-OK result ends the flow and calls the callback once. Several field and
 * method names are aliases of one state or query, so observing any of them gives the same values.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Purchase state of the app: which products (remove ads, unlimited hints, subscriptions, event
 * packs) the user owns, their prices, and the launch of a purchase, all as IabRepository and its
 * billing data source report them. Nothing here grants a product by itself.
 */
public final class RemoveAdsViewModel extends AndroidViewModel {
    /** Play Billing's BILLING_UNAVAILABLE response code. */
    public static final int BILLING_UNAVAILABLE = 3;

    /**
     * The same Application passed to AndroidViewModel, kept as a public field.
     */
    @NotNull
    public final Application application;
    @NotNull
    public final IabRepository billingRepository;
    @NotNull
    public final BillingDataSource billingDataSource;

    // Ownership states.
    @NotNull public final MutableLiveData<Boolean> removeAdsState = new MutableLiveData<>(false);
    /**
     * isRemoveAdSkuPurchased, removeAdsLiveData and state below are this same removeAdsState
     * object, not copies.
     */
    @NotNull public final MutableLiveData<Boolean> isRemoveAdSkuPurchased = removeAdsState;
    @NotNull public final MutableLiveData<Boolean> removeAdsLiveData = removeAdsState;
    /**
     * Set by refresh to true when remove-ads or a subscription is owned.
     */
    @NotNull public final MutableLiveData<Boolean> adFreeState = new MutableLiveData<>(false);
    /** Whether the user owns a subscription (VIP). */
    @NotNull public final MutableLiveData<Boolean> vipState = new MutableLiveData<>(false);
    @NotNull public final MutableLiveData<Boolean> state = removeAdsState;
    /**
     * True when an owned product is one that PlanInitializer counts as unlimited hints.
     */
    @NotNull public final MutableLiveData<Boolean> unlimitedHintsLiveData = new MutableLiveData<>(false);
    /**
     * True as soon as the owned set holds any product.
     */
    @NotNull public final MutableLiveData<Boolean> isPurchased = new MutableLiveData<>(false);
    /**
     * The last subscription sku found in the owned set during refresh, or null when none is owned.
     */
    @NotNull public final MutableLiveData<String> subscriptionTypeLiveData = new MutableLiveData<>(null);

    // Purchase flow states: the last billing result code, whether this model's flow was bought,
    // and the last finished purchase.
    @NotNull public final MutableLiveData<Integer> billingStatus = new MutableLiveData<>();
    /**
     * Set only to true, and only for a purchase that arrives while this model's flow is running.
     */
    @NotNull public final MutableLiveData<Boolean> purchaseStatus = new MutableLiveData<>();
    @NotNull public final MutableLiveData<Purchase> purchaseState = new MutableLiveData<>();
    @NotNull public final MutableLiveData<Purchase> purchaseResultLiveData = purchaseState;

    // Product lists and prices (sku -> its price details).
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> skuProductPriceMap = new MutableLiveData<>(new HashMap<>());
    /**
     * productDetails is the same object as skuProductPriceMap; subscriptionPrices and
     * unlimitedPrices below alias the subs and in-app maps the same way.
     */
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> productDetails = skuProductPriceMap;
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> subscriptionsLiveData = new MutableLiveData<>(new HashMap<>());
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> subscriptionPrices = subscriptionsLiveData;
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> inAppsLiveData = new MutableLiveData<>(new HashMap<>());
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> unlimitedPrices = inAppsLiveData;

    /** Callback of the purchase that is running, called with whether it went through. */
    @Nullable
    private Function1<? super Boolean, Unit> pendingCallback;
    /** Whether this model started the purchase flow that is running (flow results are its own). */
    private boolean flowRunning;

    /**
     * The set passed in is not used; refresh reads the same value again through owned().
     */
    private final Observer<Set<String>> ownedObserver = owned -> refresh();
    /**
     * One observer for both in-app and subscription details, since the merged map always needs the
     * current value of each.
     */
    private final Observer<HashMap<String, ProductPrice>> priceObserver = prices -> pricesChanged();
    private final Observer<Purchase> purchaseObserver = this::onPurchaseUpdated;
    /**
     * Results of flows started by another model on the same data source are ignored, so they never
     * end this model's flow or call its callback.
     */
    private final Observer<BillingResponse> resultObserver = response -> {
        if (flowRunning) {
            onBillingResult(response.responseCode);
        }
    };

    /**
     * Must run on the main thread, since observeForever requires it; the five observers stay
     * attached until onCleared removes them.
     */
    public RemoveAdsViewModel(@NotNull Application application) {
        super(application);
        this.application = application;
        this.billingRepository = IabRepository.Companion.getInstance(application);
        this.billingDataSource = this.billingRepository.billingDataSource;
        this.billingRepository.startBillingConnection();
        this.billingDataSource.ownedProducts.observeForever(this.ownedObserver);
        this.billingDataSource.purchaseUpdates.observeForever(this.purchaseObserver);
        this.billingDataSource.purchaseResult.observeForever(this.resultObserver);
        this.billingRepository.inAppSkuDetails.observeForever(this.priceObserver);
        this.billingRepository.subsSkuDetails.observeForever(this.priceObserver);
        // Seeds every state from whatever owned set the data source already holds, before any new
        // report arrives.
        refresh();
    }

    @Override
    protected void onCleared() {
        // Removes exactly the observers added in the constructor; without this the shared
        // repository would keep the model and its callbacks alive.
        this.billingDataSource.ownedProducts.removeObserver(this.ownedObserver);
        this.billingDataSource.purchaseUpdates.removeObserver(this.purchaseObserver);
        this.billingDataSource.purchaseResult.removeObserver(this.resultObserver);
        this.billingRepository.inAppSkuDetails.removeObserver(this.priceObserver);
        this.billingRepository.subsSkuDetails.removeObserver(this.priceObserver);
        super.onCleared();
    }

    // ---- sku kinds (the products PlanInitializer names) ------------------------------------

    private static boolean isSubscriptionSku(String sku) {
        // An empty sku never counts; any other counts when PlanInitializer lists it as a
        // subscription or names it yearly or monthly.
        return !sku.isEmpty() && (PlanInitializer.Companion.getSubscriptionSkus().contains(sku)
                || PlanInitializer.Companion.isYearlySku(sku) || PlanInitializer.Companion.isMonthlySubscriptionSku(sku));
    }

    /** The non-consumable products the billing data source reports as owned. */
    @NotNull
    private Set<String> owned() {
        // Before the data source's first report the value is null, and the empty set makes every
        // ownership query false.
        Set<String> owned = this.billingDataSource.ownedProducts.getValue();
        return owned == null ? Collections.emptySet() : owned;
    }

    /**
     * True when at least one owned sku passes the test, for example {"a", "b"} with a test that
     * accepts only "b".
     */
    private boolean owns(java.util.function.Predicate<String> kind) {
        for (String sku : owned()) {
            if (kind.test(sku)) {
                return true;
            }
        }
        return false;
    }

    // ---- billing results ---------------------------------------------------------------------

    /** A purchase the billing client reported as made: published, and the running flow succeeded. */
    private void onPurchaseUpdated(@Nullable Purchase purchase) {
        // A null update is skipped entirely: no state changes and the callback stays pending.
        if (purchase == null) {
            return;
        }
        purchaseState.setValue(purchase);
        if (flowRunning) {
            // purchaseState is published for every update, but purchaseStatus only for a flow this
            // model started.
            purchaseStatus.setValue(true);
        }
        flowRunning = false;
        Function1<? super Boolean, Unit> callback = pendingCallback;
        // The callback is cleared before it runs, so a callback that starts a new purchase keeps
        // its new callback.
        pendingCallback = null;
        if (callback != null) {
            callback.invoke(true);
        }
    }

    /** The result code of a purchase flow; any code but OK ends the running flow unbought. */
    public final void onBillingResult(int responseCode) {
        // Every code is published; 0 is Play Billing's OK, which leaves the flow running until the
        // purchase update arrives.
        billingStatus.setValue(responseCode);
        if (responseCode == 0) {
            return;
        }
        // Any other code, such as 1 for a user cancel, ends the flow and tells the pending
        // callback false.
        flowRunning = false;
        Function1<? super Boolean, Unit> callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.invoke(false);
        }
    }

    private void pricesChanged() {
        // Either map may still be null before its details load, and an empty map stands in for it.
        HashMap<String, ProductPrice> inApps = this.billingRepository.inAppSkuDetails.getValue();
        HashMap<String, ProductPrice> subs = this.billingRepository.subsSkuDetails.getValue();
        onPricesLoaded(inApps == null ? new HashMap<>() : inApps, subs == null ? new HashMap<>() : subs);
    }

    /** Stores the prices of the products the billing side has loaded. */
    public final void onPricesLoaded(@NotNull Map<String, ProductPrice> inApps, @NotNull Map<String, ProductPrice> subs) {
        // Subscription prices are put after in-app ones, so a sku found in both keeps its
        // subscription price in the merged map.
        HashMap<String, ProductPrice> all = new HashMap<>(inApps);
        all.putAll(subs);
        // Each LiveData gets its own new HashMap, so later changes to the passed maps do not reach
        // the published values.
        inAppsLiveData.setValue(new HashMap<>(inApps));
        subscriptionsLiveData.setValue(new HashMap<>(subs));
        skuProductPriceMap.setValue(all);
    }

    private void refresh() {
        // Both answers are read once, so removeAdsState, adFreeState and vipState agree with each
        // other.
        boolean removeAds = isRemoveAdsPurchased();
        boolean subscribed = isSubscribed();
        removeAdsState.setValue(removeAds);
        adFreeState.setValue(removeAds || subscribed);
        vipState.setValue(subscribed);
        unlimitedHintsLiveData.setValue(hasUnlimitedHints());
        isPurchased.setValue(!owned().isEmpty());
        String type = null;
        // Iteration continues past the first match, so with two subscriptions owned the last one
        // met in the set wins.
        for (String sku : owned()) {
            if (isSubscriptionSku(sku)) {
                type = sku;
            }
        }
        subscriptionTypeLiveData.setValue(type);
    }

    // ---- launching a purchase ------------------------------------------------------------------

    /**
     * Starts the billing flow for {@code sku} through the billing data source; the callback hears
     * whether it was bought once the client reports the purchase or a failed result.
     */
    public final void launchPurchase(@NotNull Activity activity, @NotNull String sku, @NotNull String skuType,
                                     @Nullable Function1<? super Boolean, Unit> callback) {
        // Only one callback is held: launching again before a result arrives replaces the earlier
        // one.
        pendingCallback = callback;
        // Set before the flow starts, so a result reported during the launch already counts as
        // this model's.
        flowRunning = true;
        this.billingDataSource.launchBillingFlow(activity, sku);
    }

    public final void launchPurchase(@NotNull Activity activity, @NotNull String sku, @NotNull String skuType) {
        launchPurchase(activity, sku, skuType, null);
    }

    public final void launchBillingFlow(@NotNull Activity activity, @NotNull String sku, @NotNull String skuType) {
        launchPurchase(activity, sku, skuType, null);
    }

    public final void purchase(@NotNull Activity activity, @NotNull String sku, @Nullable String skuType,
                               @Nullable Function1<? super Boolean, Unit> callback) {
        // A null skuType becomes "inapp" before the call goes on.
        launchPurchase(activity, sku, skuType == null ? "inapp" : skuType, callback);
    }

    /** Buys the remove-ads product that the promotion screens sell. */
    public final void purchaseRemoveAds(@NotNull Activity activity) {
        // Uses the promotion sku from PlanInitializer, with the same callback-free flow as
        // launchPurchase.
        launchPurchase(activity, PlanInitializer.Companion.getPromotionSku(), "inapp", null);
    }

    public static void launchPurchase(@NotNull RemoveAdsViewModel viewModel, @NotNull Activity activity,
                                      @NotNull String sku, @NotNull String skuType,
                                      @Nullable Function1<? super Boolean, Unit> callback, int defaults) {
        // Static form that forwards the same activity, sku, type and callback to the instance
        // launchPurchase.
        viewModel.launchPurchase(activity, sku, skuType, callback);
    }

    public static void launchPurchase$default(@NotNull RemoveAdsViewModel viewModel, @NotNull Activity activity,
                                              @NotNull String sku, @NotNull String skuType,
                                              @Nullable Function1<? super Boolean, Unit> callback, int defaults) {
        viewModel.launchPurchase(activity, sku, skuType, callback);
    }

    public static void purchase$default(@NotNull RemoveAdsViewModel viewModel, @NotNull Activity activity,
                                        @NotNull String sku, @NotNull String skuType,
                                        @Nullable Function1<? super Boolean, Unit> callback, int defaults) {
        viewModel.launchPurchase(activity, sku, skuType, callback);
    }

    public static void purchaseWithDefaults(@NotNull RemoveAdsViewModel viewModel, @NotNull Activity activity,
                                            @NotNull String sku, @NotNull String skuType,
                                            @Nullable Function1<? super Boolean, Unit> callback, int defaults) {
        viewModel.launchPurchase(activity, sku, skuType, callback);
    }

    /** A purchase can only start with a connected billing client. */
    public final boolean canPurchase() {
        // False while the data source has no client manager as well as while its client is not
        // ready.
        BillingClientManager manager = this.billingDataSource.clientManager;
        return manager != null && manager.isReady();
    }

    // ---- ownership queries ---------------------------------------------------------------------

    /**
     * Whether every event picture is unlocked: IabRepository records the purchase of
     * "19.99_unlock_all_event_pics" as "prefUnLockAllEventsImage".
     */
    public static boolean isPurchased(@NotNull Context context) {
        // Reads the stored flag, which is false when it was never written.
        return PrefUtils.getBoolean(context, "prefUnLockAllEventsImage", false);
    }

    public static boolean isUnlocked(@NotNull Context context) {
        return isPurchased(context);
    }

    public final boolean hasPurchased(@NotNull Context context) {
        return isPurchased(context);
    }

    public final boolean isRemoveAdsPurchased() {
        // Any owned sku that PlanInitializer counts as remove-ads makes this true, not only the
        // promotion sku.
        return owns(PlanInitializer.Companion::isRemoveAdsSku);
    }

    public final boolean isRemoveAdsPurchased(@NotNull Context context) {
        // Gives the same answer as the form without a context.
        return isRemoveAdsPurchased();
    }

    public final boolean hasRemoveAds() {
        return isRemoveAdsPurchased();
    }

    public final boolean isRemoved() {
        return isRemoveAdsPurchased();
    }

    public final boolean isSubscribed() {
        // Uses the same subscription test as refresh, so it matches vipState after each refresh.
        return owns(RemoveAdsViewModel::isSubscriptionSku);
    }

    public final boolean hasSubscription() {
        return isSubscribed();
    }

    public final boolean isVip() {
        return isSubscribed();
    }

    /** A subscriber's pictures are saved without the watermark. */
    public final boolean hasNoWatermark() {
        return isSubscribed();
    }

    public final boolean isAdFree() {
        // True with either remove-ads or a subscription, the same rule that sets adFreeState.
        return isRemoveAdsPurchased() || isSubscribed();
    }

    public final boolean isAdRemoved() {
        return isAdFree();
    }

    /** Whether the user owns the remove-ads product that the promotion screens sell. */
    public final boolean isPromoActive() {
        // Matches the promotion sku exactly, so another remove-ads sku owned makes
        // isRemoveAdsPurchased true but this false.
        return owned().contains(PlanInitializer.Companion.getPromotionSku());
    }

    public final boolean hasUnlimitedHints() {
        return owns(PlanInitializer.Companion::isUnlimitedHintsSku);
    }

    public final boolean isUnlimitedHints() {
        return hasUnlimitedHints();
    }

    public final boolean isHalloweenUnlocked() {
        // An exact match on this one sku in the owned set.
        return owned().contains("3.99usd_unlockhalloweenpics");
    }

    @NotNull
    public final LiveData<String> subscriptionType() {
        // Returned as LiveData so callers can observe the type without setting it.
        return subscriptionTypeLiveData;
    }
}
