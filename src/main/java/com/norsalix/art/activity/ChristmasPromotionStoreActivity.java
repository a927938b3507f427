/*
 * Runs a subscription store with three plan cards, of which exactly one shows as selected. The
 * base activity gets priceListener from getProductsCallback and feeds it the loaded prices, which
 * land on the card whose product id matches. initContent builds the views and preselects the
 * yearly plan, so currentPlan is set before any tap. subscribe then resolves that plan's product
 * and passes a purchase request to the base activity.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.MerchandiseResolver;
import com.ixvonix.lib.PlanType;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.PurchaseRequest;
import com.norsalix.art.view.RewardNotifyView;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Christmas subscription store: weekly, monthly and yearly plan cards (one selected at a
 * time), their prices once the products load, and a subscribe button that buys the selected plan.
 */
public final class ChristmasPromotionStoreActivity extends BasePromotionActivity {
    public static final int INIT_MARKER = 0;

    public AppCompatTextView tvTopTitle;
    public View weeklyPlan;
    public View monthlyPlan;
    public View yearlyPlan;
    @Nullable
    public PlanType currentPlan;
    @Nullable
    public RewardNotifyView rewardNotifyView;

    @NotNull
    public final PriceCallback priceListener = new PriceCallback() {
        @Override
        public void onProductsLoaded(@NotNull HashMap<String, ProductPrice> priceMap) {
            // Product ids other than the three plans find no card and are skipped.
            for (Map.Entry<String, ProductPrice> entry : priceMap.entrySet()) {
                View plan = planView(entry.getKey());
                if (plan != null) {
                    setPrice(plan, entry.getValue().getFormattedPrice());
                }
            }
        }
    };

    @Nullable
    @Override
    public PriceCallback getProductsCallback() {
        return priceListener;
    }

    @NotNull
    @Override
    public String getScreenName() {
        return "ChristmasStore";
    }

    @Nullable
    @Override
    public String getFromSource() {
        Intent intent = getIntent();
        return intent != null ? intent.getStringExtra("from") : null;
    }

    /** Shows the "+N hints" notice, which fades out once it has been shown. */
    @Override
    public void onRewardResult(int hintAmount) {
        // Visibility and alpha are reset before each showing, so a second reward appears at full
        // strength whatever state the first showing left.
        RewardNotifyView notifyView = rewardNotifyView;
        if (notifyView == null) {
            return;
        }
        notifyView.setVisibility(View.VISIBLE);
        notifyView.setAlpha(1.0f);
        notifyView.setNotifyCount(hintAmount);
        notifyView.showNotify(notifyView::fadeOut);
    }

    @Override
    public void initContent() {
        setContentView(R.layout.activity_christmas_promotion);
        tvTopTitle = findViewById(R.id.tv_top_title);
        rewardNotifyView = findViewById(R.id.reward_notify);
        weeklyPlan = findViewById(R.id.layout_plan_week);
        monthlyPlan = findViewById(R.id.layout_plan_month);
        yearlyPlan = findViewById(R.id.layout_plan_year);
        findViewById(R.id.iv_close_btn).setOnClickListener(v -> {
            logCancelClick();
            finish();
        });
        weeklyPlan.setOnClickListener(v -> selectPlan(PlanType.WEEKLY));
        monthlyPlan.setOnClickListener(v -> selectPlan(PlanType.MONTHLY));
        yearlyPlan.setOnClickListener(v -> selectPlan(PlanType.YEARLY));
        findViewById(R.id.cl_subscribe_button).setOnClickListener(v -> subscribe());
        findViewById(R.id.tv_terms_of_service).setOnClickListener(v -> openUrl("https://docs.example/coloring_games_terms.html"));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> openUrl("https://docs.studio.example/coloring_games_privacy.html"));
        // The preselection sets currentPlan, so subscribe has a plan to buy before any card is
        // tapped.
        selectPlan(PlanType.YEARLY);
    }

    /** Shows the plan's card as selected and the others as normal, then keeps the plan. */
    public final void selectPlan(@NotNull PlanType plan) {
        // The card follows the plan's enum position. Positions 2 or 3 light the weekly card, 6, 10
        // or 12 the monthly card, and any other position the yearly card, so exactly one card
        // shows as selected.
        int ordinal = plan.ordinal();
        boolean weekly = ordinal == 2 || ordinal == 3;
        boolean monthly = ordinal == 6 || ordinal == 10 || ordinal == 12;
        boolean yearly = !weekly && !monthly;
        showSelected(weeklyPlan, R.id.cl_week_normal, R.id.cl_week_selected, weekly);
        showSelected(monthlyPlan, R.id.cl_month_normal, R.id.cl_month_selected, monthly);
        showSelected(yearlyPlan, R.id.cl_year_normal, R.id.cl_year_selected, yearly);
        currentPlan = plan;
    }

    /** Buys the selected plan, unless prices are loading or a purchase is under way. */
    public final void subscribe() {
        PlanType plan = currentPlan;
        // Taps while prices load or while a purchase is pending are dropped, so a second tap
        // cannot start a second purchase.
        if (plan == null || isLoading() || purchasePending) {
            return;
        }
        Merchandise merchandise = MerchandiseResolver.fromProductId(plan.sku);
        // A product id the resolver does not know gives null, and the tap then does nothing.
        if (merchandise != null) {
            onSkuPurchased(new PurchaseRequest(plan.sku, plan.skuType, merchandise), null);
        }
    }

    @Nullable
    private View planView(String sku) {
        if (PlanType.WEEKLY.sku.equals(sku)) {
            return weeklyPlan;
        }
        if (PlanType.MONTHLY.sku.equals(sku)) {
            return monthlyPlan;
        }
        if (PlanType.YEARLY.sku.equals(sku)) {
            return yearlyPlan;
        }
        return null;
    }

    /**
     * Each card stacks a normal layer and a selected layer; INVISIBLE rather than GONE keeps both
     * in the layout, so the card keeps its size when the selection moves.
     */
    private static void showSelected(View plan, int normalId, int selectedId, boolean selected) {
        plan.findViewById(normalId).setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        plan.findViewById(selectedId).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The price goes into both layers, so it shows whichever layer is visible.
     */
    private static void setPrice(View plan, String price) {
        ((TextView) plan.findViewById(R.id.tv_price_normal)).setText(price);
        ((TextView) plan.findViewById(R.id.tv_price_selected)).setText(price);
    }
}
