/*
 * Runs a seasonal subscription offer screen with weekly, monthly and yearly plan cards, one of
 * which is shown as selected. initContent inflates the layout, caches the card views in fields,
 * wires the click listeners, picks the starting plan from the "highlight_sku" extra and records
 * when the screen was shown. selectPlan swaps each card between its normal and selected layers and
 * rewrites the subscribe button text. The base class asks for priceListener through
 * getProductsCallback, and the listener then writes store prices into the cached views, so those
 * fields must be set by initContent before prices arrive. The nested factory builds the Intent
 * that opens this screen or one of several other store screens, depending on global flags.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.color.by.numbers.coloring.events.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.DispatchRunnable5;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FontProvider;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.PlanType;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.PromotionActionListener;
import com.ixvonix.lib.PromotionClickListener;
import com.ixvonix.lib.ResourceLookup;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.StringFormatter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The views are kept in fields so that both selectPlan and the price callback can reach them
 * without looking them up again.
 */
public final class ChristmasPromotionActivity extends BasePromotionActivity {

    /**
     * Static holder for the intent builders, so callers reach them through this constant.
     */
    public static final PromotionIntentFactory Companion = new PromotionIntentFactory();
    /**
     * Passing 0 as the mask argument of the factory methods keeps every argument exactly as given.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * The plan most recently passed to selectPlan. It is set as the last step, after every view
     * has been updated.
     */
    public PlanType currentPlan;

    /**
     * Alternative benefit panels. The yearly plan shows the svip panel; the weekly and monthly
     * plans show the vip panel.
     */
    public View planContentVip;
    public View planContentSvip;

    public View weeklyPlan;
    public View yearlyPlan;
    public View monthlyPlan;

    /**
     * Each plan card holds two stacked layers, normal and selected, and exactly one of them is
     * visible at a time. The price text views come in matching pairs so that whichever layer shows
     * has the same figures.
     */
    public View yearlyPlanNormal;
    public View yearlyPlanSelected;
    public AppCompatTextView tvYearlyPlanPriceNormal;
    public AppCompatTextView tvYearlyPlanPriceSelected;
    public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanOriginalPriceSelected;

    public View weeklyPlanNormal;
    public View weeklyPlanSelected;
    public AppCompatTextView tvWeeklyPlanPriceNormal;
    public AppCompatTextView tvWeeklyPlanPriceSelected;

    public View monthlyPlanNormal;
    public View monthlyPlanSelected;
    public AppCompatTextView tvMonthlyPlanPriceNormal;
    public AppCompatTextView tvMonthlyPlanPriceSelected;
    /**
     * These two stay null unless the weekly-price flag was on when initContent ran, because they
     * are looked up only in that case. Every use of them must check for null.
     */
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;

    public AppCompatTextView tvSubscribeBtnText;
    public AppCompatTextView tvSubscribeBtnDescription;
    public AppCompatTextView tvSubscribeRenewalDescription;

    public AppCompatTextView tvTopTitle;

    /**
     * Receives a map from product id to price and fills the matching card. Unknown ids are
     * ignored, and an id missing from the map leaves its card showing the text from the layout.
     */
    @NotNull
    public final PriceCallback priceListener = new PriceCallback() {

        @Override
        public final void onProductsLoaded(@NotNull HashMap<String, ProductPrice> map) {
            KotlinChecks.checkNotNullParameter(map, "map");
            ChristmasPromotionActivity activity = ChristmasPromotionActivity.this;
            for (Map.Entry<String, ProductPrice> entry : map.entrySet()) {
                String productId = entry.getKey();
                ProductPrice productPrice = entry.getValue();
                // The switch on hashCode picks a candidate id quickly, and the equals check that
                // follows confirms it, so another id with the same hash falls through to break and
                // changes nothing.
                switch (productId.hashCode()) {
                    case -111918205: // 89.99usd_year
                        if (!productId.equals("89.99usd_year")) {
                            break;
                        }
                        activity.tvYearlyPlanPriceNormal.setText(productPrice.getFormattedPrice());
                        activity.tvYearlyPlanPriceSelected.setText(productPrice.getFormattedPrice());
                        // With the flag on, the secondary line shows a per-week figure. For
                        // example, 89,990,000 micros becomes 89.99, and 89.99 divided by 52 is
                        // about 1.7306, which "%.2f" prints as 1.73, placed between the currency
                        // symbol and the weekly suffix. If the micros are null, null is passed in
                        // place of the amount.
                        if (FeatureFlags.showWeeklyPrice()) {
                            // Yearly price in micros spread over 52 weeks
                            Object[] objects = new Object[] {
                                    productPrice.getCurrencySymbol(),
                                    productPrice.getPriceAmountMicros() != null
                                            ? productPrice.getPriceAmountMicros() / 1000000.0F / 52.0F : null,
                                    activity.getString(R.string.weekly)
                            };
                            String temp = StringFormatter.format(objects, 3, "%s%.2f%s", "format(...)");
                            activity.tvYearlyPlanOriginalPriceNormal.setText(temp);
                            activity.tvYearlyPlanOriginalPriceSelected.setText(temp);
                        } else {
                            // With the flag off, the same views show an original price text that
                            // initContent has drawn with strike-through.
                            String temp = BasePromotionActivity.PriceFormatter.getOriginalPriceText(activity, productPrice.getCurrencySymbol());
                            activity.tvYearlyPlanOriginalPriceNormal.setText(temp);
                            activity.tvYearlyPlanOriginalPriceSelected.setText(temp);
                        }
                        // Replaces the fixed figure set in initContent with the yearly product's
                        // real formatted price.
                        activity.tvSubscribeBtnDescription.setText(activity.getString(R.string.christmas_promotion_store_btn_subscribe_description, productPrice.getFormattedPrice()));
                        break;
                    case 2112495386: // 12.99usd_month
                        if (!productId.equals("12.99usd_month")) {
                            break;
                        }
                        activity.tvMonthlyPlanPriceNormal.setText(productPrice.getFormattedPrice());
                        activity.tvMonthlyPlanPriceSelected.setText(productPrice.getFormattedPrice());
                        // The monthly card gets a secondary line only when the weekly-price flag
                        // is on. The monthly price is divided by 4 rather than 52.
                        if (FeatureFlags.showWeeklyPrice()) {
                            // Monthly price in micros spread over 4 weeks
                            Object[] objects = new Object[]{productPrice.getCurrencySymbol(), productPrice.getPriceAmountMicros() != null ? productPrice.getPriceAmountMicros() / 1000000.0F / 4.0F : null, activity.getString(R.string.weekly)};
                            String temp = StringFormatter.format(objects, 3, "%s%.2f%s", "format(...)");
                            AppCompatTextView appCompatTextView = activity.tvMonthlyPlanOriginalPriceNormal;
                            // The null checks match how these views are set up: they are looked up
                            // only under the same flag, so they can be null.
                            if (appCompatTextView != null) {
                                appCompatTextView.setText(temp);
                            }
                            AppCompatTextView appCompatTextView2 = activity.tvMonthlyPlanOriginalPriceSelected;
                            if (appCompatTextView2 != null) {
                                appCompatTextView2.setText(temp);
                            }
                        }
                        break;
                    case -1506692057: // 4.99usd_week
                        if (!productId.equals("4.99usd_week")) {
                            break;
                        }
                        // The weekly card has no secondary price line. Only its two main price
                        // views are updated.
                        activity.tvWeeklyPlanPriceNormal.setText(productPrice.getFormattedPrice());
                        activity.tvWeeklyPlanPriceSelected.setText(productPrice.getFormattedPrice());
                        break;
                }

            }
        }

    };

    /**
     * Returns the "from" extra, which createIntent fills in. It returns null when there is no
     * intent or the extra is absent.
     */
    @Override
    @Nullable
    public final String getFromSource() {
        Intent intent = getIntent();
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @Override
    @NotNull
    public final PriceCallback getProductsCallback() {
        return priceListener;
    }

    @Override
    public final void onRewardResult(int i) {
    }

    /**
     * Finishes this screen first, then may open the task list screen, passing along every extra
     * this screen was started with.
     */
    @Override
    public final void finish() {
        super.finish();
        // createIntent always writes false for this key, but extras merged in from a caller's
        // intent can override it and turn this follow-up launch on.
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            safedkStartActivity(this, PaintingTaskListActivity.createIntent(this).putExtras(getIntent()));
        }
    }

    @Override
    public final void initContent() {
        // Every cached field is assigned here, so this must run before selectPlan or any price
        // delivery uses those fields.
        setContentView(R.layout.activity_christmas_promotion);
        View close = findViewById(R.id.iv_close_btn);
        KotlinChecks.checkNotNullExpressionValue(close, "findViewById(R.id.iv_close_btn)");
        ((AppCompatImageView) close).setOnClickListener(new PromotionClickListener(this, 0));
        View tvTopTitle = findViewById(R.id.tv_top_title);
        KotlinChecks.checkNotNullExpressionValue(tvTopTitle, "findViewById(R.id.tv_top_title)");
        this.tvTopTitle = (AppCompatTextView) tvTopTitle;
        this.tvTopTitle.setTypeface(FontProvider.Companion.getTypeface(this, "Exo2-Black.ttf"));
        // The runnable is queued on the title view instead of being run now, so it runs on the
        // main thread after this setup method has returned.
        this.tvTopTitle.post(new DispatchRunnable5(this, 16));
        View topTitleShadow = findViewById(R.id.tv_top_title_shadow);
        KotlinChecks.checkNotNullExpressionValue(topTitleShadow, "findViewById(R.id.tv_top_title_shadow)");
        ((AppCompatTextView) topTitleShadow).setTypeface(FontProvider.Companion.getTypeface(this, "Exo2-Black.ttf"));
        // These two containers are found by resource name at run time instead of through a
        // compiled id constant.
        View planContentVip = findViewById(ResourceLookup.getIdentifier(getResources(), "cl_plan_content_vip", "id", getPackageName()));
        KotlinChecks.checkNotNullExpressionValue(planContentVip, "findViewById(resources.g\u2026vip\", \"id\", packageName))");
        this.planContentVip = planContentVip;
        View planContentSvip = findViewById(ResourceLookup.getIdentifier(getResources(), "cl_plan_content_svip", "id", getPackageName()));
        KotlinChecks.checkNotNullExpressionValue(planContentSvip, "findViewById(resources.g\u2026vip\", \"id\", packageName))");
        this.planContentSvip = planContentSvip;
        View findViewById = findViewById(R.id.layout_plan_week);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.layout_plan_week)");
        this.weeklyPlan = findViewById;
        // All three cards reuse the same child ids, such as tv_price_normal. Searching inside each
        // card's own root picks that card's copy instead of the first match in the whole window.
        View findViewById2 = this.weeklyPlan.findViewById(R.id.cl_week_normal);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "weeklyPlan.findViewById(R.id.cl_week_normal)");
        this.weeklyPlanNormal = findViewById2;
        View findViewById3 = this.weeklyPlan.findViewById(R.id.cl_week_selected);
        KotlinChecks.checkNotNullExpressionValue(findViewById3, "weeklyPlan.findViewById(R.id.cl_week_selected)");
        this.weeklyPlanSelected = findViewById3;
        View findViewById4 = this.weeklyPlan.findViewById(R.id.tv_price_normal);
        KotlinChecks.checkNotNullExpressionValue(findViewById4, "weeklyPlan.findViewById(R.id.tv_price_normal)");
        this.tvWeeklyPlanPriceNormal = (AppCompatTextView) findViewById4;
        View findViewById5 = this.weeklyPlan.findViewById(R.id.tv_price_selected);
        KotlinChecks.checkNotNullExpressionValue(findViewById5, "weeklyPlan.findViewById(R.id.tv_price_selected)");
        this.tvWeeklyPlanPriceSelected = (AppCompatTextView) findViewById5;
        this.weeklyPlan.setOnClickListener(new PromotionActionListener(this, 0));
        View findViewById6 = findViewById(R.id.layout_plan_year);
        KotlinChecks.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.layout_plan_year)");
        this.yearlyPlan = findViewById6;
        View findViewById7 = this.yearlyPlan.findViewById(R.id.cl_year_normal);
        KotlinChecks.checkNotNullExpressionValue(findViewById7, "yearlyPlan.findViewById(R.id.cl_year_normal)");
        this.yearlyPlanNormal = findViewById7;
        View findViewById8 = this.yearlyPlan.findViewById(R.id.cl_year_selected);
        KotlinChecks.checkNotNullExpressionValue(findViewById8, "yearlyPlan.findViewById(R.id.cl_year_selected)");
        this.yearlyPlanSelected = findViewById8;
        View findViewById9 = this.yearlyPlan.findViewById(R.id.tv_price_normal);
        KotlinChecks.checkNotNullExpressionValue(findViewById9, "yearlyPlan.findViewById(R.id.tv_price_normal)");
        this.tvYearlyPlanPriceNormal = (AppCompatTextView) findViewById9;
        View findViewById10 = this.yearlyPlan.findViewById(R.id.tv_price_selected);
        KotlinChecks.checkNotNullExpressionValue(findViewById10, "yearlyPlan.findViewById(R.id.tv_price_selected)");
        this.tvYearlyPlanPriceSelected = (AppCompatTextView) findViewById10;
        View findViewById11 = this.yearlyPlan.findViewById(R.id.tv_original_price_normal);
        KotlinChecks.checkNotNullExpressionValue(findViewById11, "yearlyPlan.findViewById(\u2026tv_original_price_normal)");
        this.tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) findViewById11;
        View findViewById12 = this.yearlyPlan.findViewById(R.id.tv_original_price_selected);
        KotlinChecks.checkNotNullExpressionValue(findViewById12, "yearlyPlan.findViewById(\u2026_original_price_selected)");
        this.tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) findViewById12;
        this.yearlyPlan.setOnClickListener(new IndexedClickListener(this, 7));
        // The strike-through styling applies only in the original-price mode. In weekly-price mode
        // the same views show a per-week figure, which is left unstyled.
        if (!FeatureFlags.showWeeklyPrice()) {
            this.tvYearlyPlanOriginalPriceSelected.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            this.tvYearlyPlanOriginalPriceNormal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        View findViewById13 = findViewById(R.id.layout_plan_month);
        KotlinChecks.checkNotNullExpressionValue(findViewById13, "findViewById(R.id.layout_plan_month)");
        this.monthlyPlan = findViewById13;
        View findViewById14 = this.monthlyPlan.findViewById(R.id.cl_month_normal);
        KotlinChecks.checkNotNullExpressionValue(findViewById14, "monthlyPlan.findViewById(R.id.cl_month_normal)");
        this.monthlyPlanNormal = findViewById14;
        View findViewById15 = this.monthlyPlan.findViewById(R.id.cl_month_selected);
        KotlinChecks.checkNotNullExpressionValue(findViewById15, "monthlyPlan.findViewById(R.id.cl_month_selected)");
        this.monthlyPlanSelected = findViewById15;
        View findViewById16 = this.monthlyPlan.findViewById(R.id.tv_price_normal);
        KotlinChecks.checkNotNullExpressionValue(findViewById16, "monthlyPlan.findViewById(R.id.tv_price_normal)");
        this.tvMonthlyPlanPriceNormal = (AppCompatTextView) findViewById16;
        View findViewById17 = this.monthlyPlan.findViewById(R.id.tv_price_selected);
        KotlinChecks.checkNotNullExpressionValue(findViewById17, "monthlyPlan.findViewById(R.id.tv_price_selected)");
        this.tvMonthlyPlanPriceSelected = (AppCompatTextView) findViewById17;
        // These lookups happen only under the flag, which is why the monthly original-price fields
        // can stay null.
        if (FeatureFlags.showWeeklyPrice()) {
            this.tvMonthlyPlanOriginalPriceNormal = (AppCompatTextView) this.monthlyPlan.findViewById(R.id.tv_original_price_normal);
            this.tvMonthlyPlanOriginalPriceSelected = (AppCompatTextView) this.monthlyPlan.findViewById(R.id.tv_original_price_selected);
        }
        this.monthlyPlan.setOnClickListener(new ClickDispatcher2(this, 5));
        View subscribe = findViewById(R.id.cl_subscribe_button);
        KotlinChecks.checkNotNullExpressionValue(subscribe, "findViewById(R.id.cl_subscribe_button)");
        ((ShimmerFrameLayout) subscribe).setOnClickListener(new PromotionClickListener(this, 1));
        View tvSubscribeBtnText = findViewById(R.id.tv_subscribe_button_text);
        KotlinChecks.checkNotNullExpressionValue(tvSubscribeBtnText, "findViewById(R.id.tv_subscribe_button_text)");
        this.tvSubscribeBtnText = (AppCompatTextView) tvSubscribeBtnText;
        View tvSubscribeDescription = findViewById(R.id.iv_subscribe_description);
        KotlinChecks.checkNotNullExpressionValue(tvSubscribeDescription, "findViewById(R.id.iv_subscribe_description)");
        this.tvSubscribeBtnDescription = (AppCompatTextView) tvSubscribeDescription;
        View tvSubscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description);
        KotlinChecks.checkNotNullExpressionValue(tvSubscribeRenewalDescription, "findViewById(R.id.iv_sub\u2026ribe_renewal_description)");
        this.tvSubscribeRenewalDescription = (AppCompatTextView) tvSubscribeRenewalDescription;
        // Initial text for the description line. When the yearly product's price is delivered, the
        // price callback overwrites it.
        this.tvSubscribeBtnDescription.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, "$59.99"));
        View tvTermsOfService = findViewById(R.id.tv_terms_of_service);
        KotlinChecks.checkNotNullExpressionValue(tvTermsOfService, "findViewById(R.id.tv_terms_of_service)");
        ((AppCompatTextView) tvTermsOfService).setOnClickListener(new MonthlyPlanClickListener(this, 7));
        View tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        KotlinChecks.checkNotNullExpressionValue(tvPrivacyPolicy, "findViewById(R.id.tv_privacy_policy)");
        ((AppCompatTextView) tvPrivacyPolicy).setOnClickListener(new PromotionActionListener(this, 1));
        // Picks the starting selection. Each known product id selects its own plan, and any other
        // string, including a different id with the same hash, falls back to YEARLY. For example,
        // "12.99usd_month" selects MONTHLY.
        String stringExtra = getIntent().getStringExtra("highlight_sku");
        if (stringExtra != null) {
            switch (stringExtra.hashCode()) {
                case -1506692057:
                    if (stringExtra.equals("4.99usd_week")) {
                        selectPlan(PlanType.WEEKLY);
                        break;
                    }
                    selectPlan(PlanType.YEARLY);
                    break;
                case -111918205:
                    if (stringExtra.equals("89.99usd_year")) {
                        selectPlan(PlanType.YEARLY);
                        break;
                    }
                    selectPlan(PlanType.YEARLY);
                    break;
                case 2112495386:
                    if (stringExtra.equals("12.99usd_month")) {
                        selectPlan(PlanType.MONTHLY);
                        break;
                    }
                    selectPlan(PlanType.YEARLY);
                    break;
                // An unrecognized id, like a missing extra, selects the yearly plan.
                default:
                    selectPlan(PlanType.YEARLY);
                    break;
            }
        } else {
            selectPlan(PlanType.YEARLY);
        }
        // Stores the time this screen was shown, then sends a change notice under the given key,
        // presumably so other code can react to the new timestamp.
        PrefUtils.putLong(System.currentTimeMillis(), this, "prefLastChristmasPromotionTimestamp");
        SharedPrefsHelper.notifyChanged(this, "type_shared_preference");
    }

    @Override
    public final void onBackPressed() {
        // When the caller asked for back to be disabled, the back press is ignored entirely and
        // the screen stays open.
        if (!getIntent().getBooleanExtra("disable_back", false)) {
            super.onBackPressed();
        }
    }

    /**
     * For the chosen plan, shows the selected layer of its card and the normal layer of the other
     * two. INVISIBLE is used rather than GONE so that each card keeps its size while its layers
     * swap.
     */
    public final void selectPlan(PlanType plan) {
        switch (plan) {
            case WEEKLY:
                weeklyPlanNormal.setVisibility(View.INVISIBLE);
                weeklyPlanSelected.setVisibility(View.VISIBLE);
                yearlyPlanNormal.setVisibility(View.VISIBLE);
                yearlyPlanSelected.setVisibility(View.INVISIBLE);
                monthlyPlanNormal.setVisibility(View.VISIBLE);
                monthlyPlanSelected.setVisibility(View.INVISIBLE);
                // The subscribe description carries the yearly price, so it is hidden for the
                // weekly and monthly plans and removed from the layout.
                tvSubscribeBtnDescription.setVisibility(View.GONE);
                // Weekly and monthly both show the vip benefit panel, and only the yearly case
                // switches to the svip panel.
                planContentVip.setVisibility(View.VISIBLE);
                planContentSvip.setVisibility(View.INVISIBLE);
                tvSubscribeBtnText.setText(getString(R.string.christmas_promotion_btn_subscribe));
                tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_weekly);
                break;
            case MONTHLY:
                weeklyPlanNormal.setVisibility(View.VISIBLE);
                weeklyPlanSelected.setVisibility(View.INVISIBLE);
                yearlyPlanNormal.setVisibility(View.VISIBLE);
                yearlyPlanSelected.setVisibility(View.INVISIBLE);
                monthlyPlanNormal.setVisibility(View.INVISIBLE);
                monthlyPlanSelected.setVisibility(View.VISIBLE);
                tvSubscribeBtnDescription.setVisibility(View.GONE);
                planContentVip.setVisibility(View.VISIBLE);
                planContentSvip.setVisibility(View.INVISIBLE);
                tvSubscribeBtnText.setText(getString(R.string.christmas_promotion_btn_subscribe));
                tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_monthly);
                break;
            case YEARLY:
                weeklyPlanNormal.setVisibility(View.VISIBLE);
                weeklyPlanSelected.setVisibility(View.INVISIBLE);
                yearlyPlanNormal.setVisibility(View.INVISIBLE);
                yearlyPlanSelected.setVisibility(View.VISIBLE);
                monthlyPlanNormal.setVisibility(View.VISIBLE);
                monthlyPlanSelected.setVisibility(View.INVISIBLE);
                tvSubscribeBtnDescription.setVisibility(View.VISIBLE);
                planContentVip.setVisibility(View.INVISIBLE);
                planContentSvip.setVisibility(View.VISIBLE);
                tvSubscribeBtnText.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year));
                tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_yearly);
                break;
        }
        // All three cards are asked to lay out again so that the swapped layers are measured and
        // drawn.
        weeklyPlan.requestLayout();
        yearlyPlan.requestLayout();
        monthlyPlan.requestLayout();
        // Updated only after all the view changes above, so it always reflects what is on screen.
        currentPlan = plan;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch is passed to a touch-detection utility first, then dispatched normally. The
        // return value comes only from the normal dispatch.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    @NotNull
    public final String getScreenName() {
        return "ChristmasPage";
    }

    public static final class PromotionIntentFactory {

        /** The same as {@link #createIntent}. */
        public static Intent newIntent(Context context, boolean disableBack, String highlightedSku, Intent intent, String from, int i) {
            return createIntent(context, disableBack, highlightedSku, intent, from, i);
        }

        /**
         * The mask argument resets chosen arguments before use: bit 8 clears highlightedSku, bit
         * 32 clears intent, and bit 64 forces from to "vip". For example, a mask of 40 (8 plus 32)
         * drops both the highlighted sku and the extra intent but keeps the given from value.
         */
        public static Intent createIntent(Context context, boolean disableBack, String highlightedSku, Intent intent, String from, int i) {
            // The resets run before the null checks, so a null from passed together with bit 64 is
            // replaced with "vip" before it is checked.
            if ((i & 8) != 0) {
                highlightedSku = null;
            }
            if ((i & 32) != 0) {
                intent = null;
            }
            if ((i & 64) != 0) {
                from = "vip";
            }
            KotlinChecks.checkNotNullParameter(context, "context");
            KotlinChecks.checkNotNullParameter(from, "from");
            // When the event-tab setting is on, the result is one of three store screens with no
            // extras at all, so disable_back, from and the highlighted sku are all dropped.
            if (BasePromotionActivity.newEventTabEnabled) {
                if (FeatureFlags.isEventPropsStoreEnabled()) {
                    return new Intent(context, EventPropsStoreActivity.class);
                }
                Boolean bool = AppConfig.enableNewEventTab;
                KotlinChecks.checkNotNullExpressionValue(bool, "enableNewEventTab");
                if (bool.booleanValue()) {
                    return new Intent(context, EventStoreActivity.class);
                }
                return new Intent(context, HalloweenPromotionStoreActivity.class);
            } else if (FeatureFlags.isStoreRedirectEnabled()) {
                return BasePromotionActivity.PriceFormatter.createStoreIntent(context, true);
            } else {
                // This store screen receives only the immediate_result extra.
                if (FeatureFlags.isChristmasPromotionStoreEnabled()) {
                    Intent intent2 = new Intent(context, ChristmasPromotionStoreActivity.class);
                    intent2.putExtra("immediate_result", true);
                    return intent2;
                }
                Boolean bool2 = AppConfig.halloweenStore;
                KotlinChecks.checkNotNullExpressionValue(bool2, "halloweenStore");
                // Only this final branch carries the caller's arguments, and it opens either this
                // screen or the Halloween screen depending on the config value.
                Intent createIntent = new Intent(context, bool2.booleanValue() ? HalloweenPromotionActivity.class : ChristmasPromotionActivity.class);
                createIntent.putExtra("immediate_result", true);
                createIntent.putExtra("disable_back", disableBack);
                createIntent.putExtra("from", from);
                createIntent.putExtra("launch_task_list_activity", false);
                if (highlightedSku != null) {
                    createIntent.putExtra("highlight_sku", highlightedSku);
                }
                // Merged last, so any key in the caller's intent overwrites the values set above,
                // including disable_back, from and launch_task_list_activity.
                if (intent != null) {
                    createIntent.putExtras(intent);
                }
                return createIntent;
            }
        }
    }


}
