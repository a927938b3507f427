package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Purchase state of the app: which products (remove ads, unlimited hints, subscriptions, event
 * packs) the user owns, their prices, and the launch of a purchase. Ownership only changes from
 * purchases that the billing side reports through {@link #onPurchasesUpdated}; nothing here grants
 * a product by itself.
 */
public final class RemoveAdsViewModel extends AndroidViewModel {
    /** Play Billing's BILLING_UNAVAILABLE response code. */
    public static final int BILLING_UNAVAILABLE = 3;

    /** Products owned by the user, shared by every screen's instance. */
    private static final Set<String> OWNED = Collections.synchronizedSet(new HashSet<>());

    @NotNull
    public final Application application;

    // Ownership states.
    @NotNull public final MutableLiveData<Boolean> removeAdsState = new MutableLiveData<>(false);
    @NotNull public final MutableLiveData<Boolean> isRemoveAdSkuPurchased = removeAdsState;
    @NotNull public final MutableLiveData<Boolean> removeAdsLiveData = removeAdsState;
    @NotNull public final MutableLiveData<Boolean> adFreeState = new MutableLiveData<>(false);
    @NotNull public final MutableLiveData<Boolean> state = removeAdsState;
    @NotNull public final MutableLiveData<Boolean> unlimitedHintsLiveData = new MutableLiveData<>(false);
    @NotNull public final MutableLiveData<Boolean> isPurchased = new MutableLiveData<>(false);
    @NotNull public final MutableLiveData<String> subscriptionTypeLiveData = new MutableLiveData<>(null);

    // Purchase flow states: the last billing result code, and the last finished purchase.
    @NotNull public final MutableLiveData<Integer> billingStatus = new MutableLiveData<>();
    @NotNull public final MutableLiveData<Integer> purchaseStatus = billingStatus;
    @NotNull public final MutableLiveData<Purchase> purchaseState = new MutableLiveData<>();
    @NotNull public final MutableLiveData<Purchase> purchaseResultLiveData = purchaseState;

    // Product lists and prices (sku -> its price details).
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> skuProductPriceMap = new MutableLiveData<>(new HashMap<>());
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> productDetails = skuProductPriceMap;
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> subscriptionsLiveData = new MutableLiveData<>(new HashMap<>());
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> subscriptionPrices = subscriptionsLiveData;
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> inAppsLiveData = new MutableLiveData<>(new HashMap<>());
    @NotNull public final MutableLiveData<HashMap<String, ProductPrice>> unlimitedPrices = inAppsLiveData;

    /** Callback of the purchase that is running, called with whether it went through. */
    @Nullable
    private Function1<? super Boolean, Unit> pendingCallback;

    public RemoveAdsViewModel(@NotNull Application application) {
        super(application);
        this.application = application;
        refresh();
    }

    // ---- sku kinds --------------------------------------------------------------------------

    private static boolean isRemoveAdsSku(String sku) {
        return sku != null && (sku.contains("remove_ad") || sku.contains("removead"));
    }

    private static boolean isUnlimitedHintsSku(String sku) {
        return sku != null && sku.contains("unlimitedhint");
    }

    private static boolean isEventSku(String sku) {
        return sku != null && sku.contains("event");
    }

    private static boolean isSubscriptionSku(String sku) {
        return sku != null && (sku.contains("week") || sku.contains("month") || sku.contains("year")
                || sku.contains("subs") || sku.contains("vip"));
    }

    private static boolean owns(java.util.function.Predicate<String> kind) {
        synchronized (OWNED) {
            for (String sku : OWNED) {
                if (kind.test(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- billing results ---------------------------------------------------------------------

    /** Takes the purchases the billing side reports as owned and updates every state. */
    public final void onPurchasesUpdated(@NotNull List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            OWNED.addAll(purchase.getProducts());
            purchaseState.postValue(purchase);
        }
        refresh();
        Function1<? super Boolean, Unit> callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.invoke(!purchases.isEmpty());
        }
    }

    /** Takes a failed or cancelled billing result. */
    public final void onBillingResult(int responseCode) {
        billingStatus.postValue(responseCode);
        Function1<? super Boolean, Unit> callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.invoke(false);
        }
    }

    /** Stores the prices of the products the billing side has loaded. */
    public final void onPricesLoaded(@NotNull Map<String, ProductPrice> inApps, @NotNull Map<String, ProductPrice> subs) {
        HashMap<String, ProductPrice> all = new HashMap<>(inApps);
        all.putAll(subs);
        inAppsLiveData.postValue(new HashMap<>(inApps));
        subscriptionsLiveData.postValue(new HashMap<>(subs));
        skuProductPriceMap.postValue(all);
    }

    private void refresh() {
        boolean removeAds = owns(RemoveAdsViewModel::isRemoveAdsSku);
        boolean subscribed = owns(RemoveAdsViewModel::isSubscriptionSku);
        boolean unlimited = owns(RemoveAdsViewModel::isUnlimitedHintsSku);
        removeAdsState.postValue(removeAds);
        adFreeState.postValue(removeAds || subscribed);
        unlimitedHintsLiveData.postValue(unlimited);
        isPurchased.postValue(!OWNED.isEmpty());
        String type = null;
        synchronized (OWNED) {
            for (String sku : OWNED) {
                if (isSubscriptionSku(sku)) {
                    type = sku;
                }
            }
        }
        subscriptionTypeLiveData.postValue(type);
    }

    // ---- launching a purchase ------------------------------------------------------------------

    /**
     * Starts the billing flow for {@code sku}. No billing client is connected in this build, so the
     * flow ends at once with BILLING_UNAVAILABLE and the callback hears that nothing was bought.
     */
    public final void launchPurchase(@NotNull Activity activity, @NotNull String sku, @NotNull String skuType,
                                     @Nullable Function1<? super Boolean, Unit> callback) {
        pendingCallback = callback;
        onBillingResult(BILLING_UNAVAILABLE);
    }

    public final void launchPurchase(@NotNull Activity activity, @NotNull String sku, @NotNull String skuType) {
        launchPurchase(activity, sku, skuType, null);
    }

    public final void launchBillingFlow(@NotNull Activity activity, @NotNull String sku, @NotNull String skuType) {
        launchPurchase(activity, sku, skuType, null);
    }

    public final void purchase(@NotNull Activity activity, @NotNull String sku, @Nullable String skuType,
                               @Nullable Function1<? super Boolean, Unit> callback) {
        launchPurchase(activity, sku, skuType == null ? "inapp" : skuType, callback);
    }

    public final void purchaseRemoveAds(@NotNull Activity activity) {
        launchPurchase(activity, "remove_ad", "inapp", null);
    }

    public static void launchPurchase(@NotNull RemoveAdsViewModel viewModel, @NotNull Activity activity,
                                      @NotNull String sku, @NotNull String skuType,
                                      @Nullable Function1<? super Boolean, Unit> callback, int defaults) {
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

    public final boolean canPurchase() {
        // A purchase can only start with a connected billing client.
        return false;
    }

    // ---- ownership queries ---------------------------------------------------------------------

    /** Whether any product that unlocks paid content (event packs, subscriptions) is owned. */
    public static boolean isPurchased(@NotNull Context context) {
        return owns(RemoveAdsViewModel::isEventSku) || owns(RemoveAdsViewModel::isSubscriptionSku);
    }

    public static boolean isUnlocked(@NotNull Context context) {
        return isPurchased(context);
    }

    public final boolean hasPurchased(@NotNull Context context) {
        return isPurchased(context);
    }

    public final boolean isRemoveAdsPurchased() {
        return owns(RemoveAdsViewModel::isRemoveAdsSku);
    }

    public final boolean isRemoveAdsPurchased(@NotNull Context context) {
        return isRemoveAdsPurchased();
    }

    public final boolean hasRemoveAds() {
        return isRemoveAdsPurchased();
    }

    public final boolean isRemoved() {
        return isRemoveAdsPurchased();
    }

    public final boolean isSubscribed() {
        return owns(RemoveAdsViewModel::isSubscriptionSku);
    }

    public final boolean hasSubscription() {
        return isSubscribed();
    }

    public final boolean isVip() {
        return isSubscribed();
    }

    public final boolean isAdFree() {
        return isRemoveAdsPurchased() || isSubscribed();
    }

    public final boolean isAdRemoved() {
        return isAdFree();
    }

    public final boolean isPromoActive() {
        // The promotion is offered while the user has not bought their way out of ads.
        return !isAdFree();
    }

    public final boolean hasUnlimitedHints() {
        return owns(RemoveAdsViewModel::isUnlimitedHintsSku) || isSubscribed();
    }

    public final boolean isUnlimitedHints() {
        return hasUnlimitedHints();
    }

    public final boolean isHalloweenUnlocked() {
        return owns(sku -> sku.toLowerCase().contains("halloween")) || isSubscribed();
    }

    @NotNull
    public final LiveData<String> subscriptionType() {
        return subscriptionTypeLiveData;
    }
}
