/*
 * Derives entitlement from the repository's set of owned product ids. Each change re-runs update,
 * which pushes one subscription check into all four state LiveData, while the has and is methods
 * read the set afresh on every call. The constructor starts the billing connection and registers
 * the observer that onCleared removes. Purchase results come through purchaseState, not through
 * purchase.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The screens' view of billing: whether the user holds a subscription (premium, VIP, no
 * watermark), unlimited hints or any purchase, from what the billing client reports as owned, and
 * the start of a purchase. Nothing is owned until the client reports a purchase.
 */
public final class BillingViewModel extends AndroidViewModel {
    private static final String TAG = "BillingViewModel";

    @NotNull
    public final IabRepository billingRepository;
    @NotNull
    public final MutableLiveData<Boolean> subscribedState = new MutableLiveData<>(Boolean.FALSE);
    @NotNull
    public final MutableLiveData<Boolean> premiumState = new MutableLiveData<>(Boolean.FALSE);
    @NotNull
    public final MutableLiveData<Boolean> vipState = new MutableLiveData<>(Boolean.FALSE);
    @NotNull
    public final MutableLiveData<Boolean> noWatermarkData = new MutableLiveData<>(Boolean.FALSE);
    /** The last purchase the repository handled. */
    @NotNull
    public final LiveEvent<IabPurchase> purchaseState;
    /**
     * Ignores the delivered set; update re-reads the same value through owned.
     */
    private final Observer<Set<String>> ownedObserver = owned -> update();

    public BillingViewModel(@NotNull Application application) {
        super(application);
        this.billingRepository = IabRepository.Companion.getInstance(application);
        this.purchaseState = this.billingRepository.purchaseFlow;
        this.billingRepository.startBillingConnection();
        // observeForever is used because a view model has no lifecycle owner; without the removal
        // in onCleared, the repository's LiveData would keep referencing this view model.
        this.billingRepository.billingDataSource.ownedProducts.observeForever(this.ownedObserver);
        // If ownedProducts holds no value yet, observeForever delivers nothing, so this call sets
        // the states from the empty set.
        update();
    }

    @NotNull
    private Set<String> owned() {
        Set<String> owned = this.billingRepository.billingDataSource.ownedProducts.getValue();
        // A null set is read as empty, so every check answers false until the client reports.
        return owned == null ? java.util.Collections.emptySet() : owned;
    }

    private void update() {
        boolean subscribed = isSubscribed();
        // LiveData.setValue must run on the main thread, so update and its callers run there.
        this.subscribedState.setValue(subscribed);
        this.premiumState.setValue(subscribed);
        this.vipState.setValue(subscribed);
        this.noWatermarkData.setValue(subscribed);
    }

    /** True when the client reports an owned subscription product. */
    public final boolean isSubscribed() {
        Set<String> owned = owned();
        for (String sku : PlanInitializer.Companion.getSubscriptionSkus()) {
            // Empty entries in the subscription list are skipped; one owned match is enough.
            if (!sku.isEmpty() && owned.contains(sku)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPremium() {
        return isSubscribed();
    }

    public final boolean isVip() {
        return isSubscribed();
    }

    public final boolean hasNoWatermark() {
        return isSubscribed();
    }

    public final boolean hasUnlimitedHints() {
        // Independent of subscription: any owned unlimited-hints id makes this true.
        for (String sku : owned()) {
            if (PlanInitializer.Companion.isUnlimitedHintsSku(sku)) {
                return true;
            }
        }
        return false;
    }

    /** True when the client reports any owned non-consumable product. */
    public final boolean hasPurchase() {
        // An owned subscription also counts, since it sits in the same set.
        return !owned().isEmpty();
    }

    /**
     * Starts the purchase flow of a product the client offered; the outcome arrives through the
     * repository (purchaseState) when the client reports a purchase.
     */
    @NotNull
    public final BillingResponse purchase(@NotNull Activity activity, @NotNull String sku, @Nullable String productType) {
        // This is the launch's own result, not the purchase's; productType is only logged.
        BillingResponse response = this.billingRepository.billingDataSource.launchBillingFlow(activity, sku);
        Log.d(TAG, "purchase " + sku + " (" + productType + "): " + response);
        return response;
    }

    @Override
    protected void onCleared() {
        this.billingRepository.billingDataSource.ownedProducts.removeObserver(this.ownedObserver);
        super.onCleared();
    }
}
