/*
 * Runs a store screen offering hint packs, ad removal and a weekly plan, each tied to a product
 * id. initContent inflates the layout, caches the price labels and registers each purchase view
 * with its id and type through the inherited bindPurchaseView. When products are loaded, the
 * callback from getProductsCallback writes each known price into its label. onAdRequested shows a
 * loading overlay and the billing helper until onAdDismissed hides them. onRewardResult shows the
 * earned count in a notification view.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ViewTouchHandler;
import com.ixvonix.lib.PurchaseLoadingHelper;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ActionRunnable;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.FontProvider;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsStoreActivity extends BasePromotionActivity {

    /**
     * Set to 0 in the static initializer and not changed afterwards.
     */
    public static final int defaultCode;
    public View loadView;
    public RewardNotifyView rewardNotifyView;

    /**
     * Maps loaded product ids to their price labels. It reads the label fields, so it must only be
     * called after initContent has assigned them; otherwise it throws naming the missing field.
     */
    @NotNull
    public final PriceCallback priceListener;
    /**
     * Shown while an ad is requested: bound and shown in onAdRequested, dismissed in
     * onAdDismissed.
     */
    @NotNull
    public PurchaseLoadingHelper billingHelper;
    /**
     * Action passed to the reward notification's showNotify; one instance is created per activity.
     */
    @NotNull
    public final ActionRunnable rewardListener;

    public TextView mHintsPlan12Price;
    public TextView mHintsPlan50Price;
    public TextView mHintsPlanUnlimitedPrice;

    public TextView mRemoveAdPrice;
    public TextView tvWeeklyPlanPrice;

    static {
        defaultCode = 0;
    }

    public HintsStoreActivity() {
        this.priceListener = new PriceCallback() {
            @Override
            public final void onProductsLoaded(@NotNull HashMap<String, ProductPrice> map) {
                Intrinsics.checkNotNullParameter(map, "map");
                // Entries are handled one at a time. An id matching none of the five cases is
                // skipped, and a product missing from the map leaves its label unchanged.
                Iterator<Map.Entry<String, ProductPrice>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ProductPrice> entry = iterator.next();
                    String productId = entry.getKey();
                    ProductPrice price = entry.getValue();
                    switch (productId) {
                        case "6.99_remove_ads":
                            TextView removeAdPrice = HintsStoreActivity.this.mRemoveAdPrice;
                            if (removeAdPrice == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRemoveAdPrice");
                                throw null;
                            }
                            removeAdPrice.setText(price.getPriceText());
                            break;
                        case "1.99usd_12hints":
                            TextView plan12Price = HintsStoreActivity.this.mHintsPlan12Price;
                            if (plan12Price == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan12Price");
                                throw null;
                            }
                            plan12Price.setText(price.getPriceText());
                            break;
                        case "4.99usd_week":
                            TextView weeklyPrice = HintsStoreActivity.this.tvWeeklyPlanPrice;
                            if (weeklyPrice == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPrice");
                                throw null;
                            }
                            // Only the weekly plan wraps its price in the per-week string
                            // resource; the other labels show the raw price text.
                            weeklyPrice.setText(HintsStoreActivity.this.getString(R.string.price_per_week, new Object[]{price.getPriceText()}));
                            break;
                        case "5.99usd_50hints":
                            TextView plan50Price = HintsStoreActivity.this.mHintsPlan50Price;
                            if (plan50Price == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan50Price");
                                throw null;
                            }
                            plan50Price.setText(price.getPriceText());
                            break;
                        case "9.99_unlimitedhints":
                            TextView unlimitedPrice = HintsStoreActivity.this.mHintsPlanUnlimitedPrice;
                            if (unlimitedPrice == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mHintsPlanUnlimitedPrice");
                                throw null;
                            }
                            unlimitedPrice.setText(price.getPriceText());
                    }
                }
            }

        };
        this.billingHelper = new PurchaseLoadingHelper();
        this.rewardListener = new ActionRunnable(this, 9);
    }

    @Override
    @NotNull
    public final PriceCallback getProductsCallback() {
        return priceListener;
    }

    @Override
    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility"})
    public final void initContent() {
        setContentView(R.layout.activity_hints_store);
        ImageView closeView = this.findViewById(R.id.close);
        View hintUnlimited = this.findViewById(R.id.hint_unlimited);
        Intrinsics.checkNotNullExpressionValue(hintUnlimited, "findViewById(R.id.hint_unlimited)");
        View hint12 = this.findViewById(R.id.hint_12);
        Intrinsics.checkNotNullExpressionValue(hint12, "findViewById(R.id.hint_12)");
        View hint50 = this.findViewById(R.id.hint_50);
        Intrinsics.checkNotNullExpressionValue(hint50, "findViewById(R.id.hint_50)");
        View adHint = this.findViewById(R.id.ad_hint);
        Intrinsics.checkNotNullExpressionValue(adHint, "findViewById(R.id.ad_hint)");
        View weekly = this.findViewById(R.id.week);
        Intrinsics.checkNotNullExpressionValue(weekly, "findViewById(R.id.week)");
        View removeAdContainer = this.findViewById(R.id.cl_remove_ad_container);
        Intrinsics.checkNotNullExpressionValue(removeAdContainer, "findViewById(R.id.cl_remove_ad_container)");
        View loading = this.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loading, "findViewById(R.id.loading)");
        // Stored through setLoadView, so the check below reads back the view just found.
        this.setLoadView(loading);
        View loadingView = this.loadView;
        if (loadingView != null) {
            loadingView.setOnTouchListener(new ViewTouchHandler(1));
            View view = this.findViewById(R.id.reward_notify);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.reward_notify)");
            this.rewardNotifyView = (RewardNotifyView) view;
            // The weekly price is looked up inside the weekly container and each hint price inside
            // its own plan container, so those ids only need to be found within those containers.
            view = weekly.findViewById(R.id.week_price);
            Intrinsics.checkNotNullExpressionValue(view, "subscribe_weekly.findViewById(R.id.week_price)");
            this.tvWeeklyPlanPrice = (TextView) view;
            view = this.findViewById(R.id.tv_remove_ad_price);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_remove_ad_price)");
            this.mRemoveAdPrice = (TextView) view;
            view = hint12.findViewById(R.id.hint_12_price);
            Intrinsics.checkNotNullExpressionValue(view, "hint_12.findViewById(R.id.hint_12_price)");
            this.mHintsPlan12Price = (TextView) view;
            view = hint50.findViewById(R.id.hint_50_price);
            Intrinsics.checkNotNullExpressionValue(view, "hint_50.findViewById(R.id.hint_50_price)");
            this.mHintsPlan50Price = (TextView) view;
            view = hintUnlimited.findViewById(R.id.hint_unlimited_price);
            Intrinsics.checkNotNullExpressionValue(view, "hint_unlimited.findViewB….id.hint_unlimited_price)");
            this.mHintsPlanUnlimitedPrice = (TextView) view;
            TextView titleView = this.findViewById(androidx.core.R.id.title);
            // The title view is found by the androidx.core title id and given the Exo2-Black font
            // from FontProvider.
            titleView.setTypeface(FontProvider.Companion.getTypeface(this, "Exo2-Black.ttf"));

            if (closeView != null) {
                closeView.setOnClickListener(new ClickDispatcher(this, 16));
            }

            this.findViewById(R.id.tv_privacy_policy).setOnClickListener(new ClickDispatcher4(this, 13));
            this.findViewById(R.id.tv_terms_of_service).setOnClickListener(new ClickDispatcher2(this, 12));
            // Each purchase view is tied to a product id and a type string: "subs" for the weekly
            // plan and "inapp" for the one-time products. The ids must match the case labels in
            // priceListener, or their price labels are never filled.
            this.bindPurchaseView(weekly, "4.99usd_week", "subs", null);
            this.bindPurchaseView(removeAdContainer, "6.99_remove_ads", "inapp", null);
            this.bindPurchaseView(hintUnlimited, "9.99_unlimitedhints", "inapp", null);
            this.bindPurchaseView(hint50, "5.99usd_50hints", "inapp", null);
            this.bindPurchaseView(hint12, "1.99usd_12hints", "inapp", null);
            // The ad-hint view is registered with no product id, type or extra argument.
            this.bindPurchaseView(adHint, null, null, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
    }

    @Override
    public final void onAdRequested() {
        View loadingView = this.loadView;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            this.billingHelper.bind(this);
            this.billingHelper.show(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
    }

    @Override
    public final void onAdDismissed() {
        View loadingView = this.loadView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            this.billingHelper.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
    }

    @Override
    public final void onRewardResult(int count) {
        View notifyView = this.rewardNotifyView;
        if (notifyView != null) {
            notifyView.setVisibility(View.VISIBLE);
            notifyView = this.rewardNotifyView;
            if (notifyView != null) {
                notifyView.setAlpha(1.0F);
                notifyView = this.rewardNotifyView;
                if (notifyView != null) {
                    ((RewardNotifyView) notifyView).setNotifyCount(count);
                    notifyView = this.rewardNotifyView;
                    if (notifyView != null) {
                        ((RewardNotifyView) notifyView).showNotify(this.rewardListener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    @NotNull
    public final String getScreenName() {
        return "HintStore";
    }

    @Override
    @Nullable
    public final String getFromSource() {
        return "HintsStoreActivity";
    }

    @Override
    public final void onBackPressed() {
        this.logCancelClick();
        finish();
    }

    /**
     * Rejects a null view through the check, then replaces the stored loading view.
     */
    public final void setLoadView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.loadView = view;
    }
}
