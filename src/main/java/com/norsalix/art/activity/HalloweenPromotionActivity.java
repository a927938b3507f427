/*
 * Runs a seasonal subscription store screen with weekly, monthly and yearly plans and an optional
 * remove-ads item. initContent inflates the layout, binds every card and label, and attaches click
 * listeners and LiveData observers. It then selects a plan from the highlight_sku extra or falls
 * back to a default. priceListener, handed out by getProductsCallback, writes loaded store prices
 * into the labels by product id. selectPlan switches each card between its normal and selected
 * variant and records currentPlan. The halloweenPricing field, fixed when the instance is created,
 * picks the visible yearly card, the default yearly plan and the yearly price quoted in the
 * subscribe description.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DispatchRunnable5;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FontProvider;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LinkClickListener;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.PlanClickListener;
import com.ixvonix.lib.PlanInitializer;
import com.ixvonix.lib.PlanObserver;
import com.ixvonix.lib.PlanType;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.ResourceLookup;
import com.ixvonix.lib.ScreenUpdateObserver;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.StoreViewModel;
import com.ixvonix.lib.StoreViewModelFactory;
import com.ixvonix.lib.StringFormatter;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.PromotionRemoveAdsView;
import com.norsalix.art.view.StoreBannerView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HalloweenPromotionActivity extends BasePromotionActivity {
    /**
     * Static, so it lasts for the whole process rather than for one screen. PromotionChecker
     * refuses to show the promotion while it is true.
     */
    public static boolean shownInSession = false;
    /**
     * Each plan card has a container plus a normal and a selected variant. For the handled plans,
     * selectPlan leaves at most one variant of each card visible.
     */
    public View weeklyPlan;
    public View weeklyPlanNormal;
    public View weeklyPlanSelected;
    public View yearlyPlan;
    public View yearlyPlanNormal;
    public View yearlyPlanSelected;
    /**
     * Second yearly card, shown in place of the standard one when halloweenPricing is true. Its
     * children use the same ids as the standard yearly card.
     */
    public View yearlyPlanHalloween;
    public View yearlyPlanHalloweenNormal;
    public View yearlyPlanHalloweenSelected;
    public View monthlyPlan;
    public View monthlyPlanNormal;
    public View monthlyPlanSelected;
    public AppCompatTextView tvTopTitle;
    public AppCompatTextView tvTopTitleShadow;
    public AppCompatTextView tvDate;
    /**
     * Price labels come in Normal and Selected pairs, and priceListener fills both with the same
     * text. The price therefore reads the same whichever variant selectPlan shows.
     */
    public AppCompatTextView tvWeeklyPlanPriceNormal;
    public AppCompatTextView tvWeeklyPlanPriceSelected;
    public AppCompatTextView tvYearlyPlanPriceNormal;
    public AppCompatTextView tvYearlyPlanPriceSelected;
    public AppCompatTextView tvYearlyPlanOriginalPriceSelected;
    public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenPriceSelected;
    public AppCompatTextView tvYearlyPlanHalloweenOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenOriginalPriceSelected;
    public AppCompatTextView tvMonthlyPlanPriceNormal;
    public AppCompatTextView tvMonthlyPlanPriceSelected;
    public PromotionRemoveAdsView removeAdView;
    public AppCompatTextView tvSubscribeBtnText;
    public AppCompatTextView tvSubscribeBtnDescription;
    public AppCompatTextView tvSubscribeRenewalDescription;
    /**
     * Plan detail blocks; each handled branch of selectPlan makes exactly one of the three
     * visible.
     */
    public View planContentWeek;
    public View planContentMonth;
    public View planContentYear;
    public AppCompatImageView ivCloseBtn;
    /**
     * Nullable because it is resolved by resource name at runtime. initContent checks it before
     * registering it as a lifecycle observer, and finish checks it before removing it.
     */
    @Nullable
    public StoreBannerView storeBannerView;

    /**
     * Per-day price labels, bound only in the alternate store layout and only when their ids
     * resolve. Otherwise they stay null and priceListener skips them.
     */
    @Nullable
    public AppCompatTextView tvPriceDaysNormal;
    @Nullable
    public AppCompatTextView tvPriceDaysSelected;

    /**
     * Optional labels fetched without the non-null check the other lookups get. Every later use
     * null-checks them.
     */
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;
    /**
     * Assigned at the end of selectPlan, so it is null until the first selection.
     */
    public PlanType currentPlan;
    /**
     * Evaluated once when the instance is created. It is true inside the Halloween IAP interval or
     * when either Halloween pricing flag is on. It decides the visible yearly card, the default
     * plan and which yearly product rewrites the subscribe description. A later change in the
     * interval or the flags does not reach an instance that already exists.
     */
    public boolean halloweenPricing = HalloweenActivityInterval.Companion.isInHalloweenIAPInterval() || FeatureFlags.isHalloweenPricingEnabled() || FeatureFlags.isHalloweenPricingAltEnabled();

    @NotNull
    public final PriceCallback priceListener = new PriceCallback() {
        @Override
        public final void onProductsLoaded(@NotNull HashMap<String, ProductPrice> map) {
            Intrinsics.f(map, "map");
            for (Map.Entry<String, ProductPrice> next : map.entrySet()) {
                String key = next.getKey();
                ProductPrice productPrice = next.getValue();
                switch (key) {
                    // Used only with the discounted remove-ads flag inside the Halloween interval,
                    // where this price becomes the price shown on the remove-ads view.
                    case "5.99usd_removeads":
                        if (FeatureFlags.hasDiscountedRemoveAds() && HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
                            PromotionRemoveAdsView promotionRemoveAdsView = removeAdView;
                            if (promotionRemoveAdsView == null) {
                                // initContent binds removeAdView when any of four flags is on, and
                                // hasDiscountedRemoveAds is one of them. With this case's flag
                                // check passing, the field is bound once initContent has run. If
                                // prices arrive earlier, this branch throws instead.
                                Intrinsics.n("removeAdView");
                                throw null;
                            }
                            promotionRemoveAdsView.setPrice(productPrice.getFormattedPrice());
                        }
                        continue;

                    case "6.99_remove_ads":
                        // Skips unless one of the four flags that make initContent bind
                        // removeAdView is on. When none is on, the view is never touched.
                        if (!FeatureFlags.hasRemoveAdsOffer() && !FeatureFlags.hasDiscountedRemoveAds() && !FeatureFlags.isHalloweenPricingEnabled() && !FeatureFlags.isHalloweenPricingAltEnabled())
                            continue;
                        // Worked case: inside the interval with the discounted flag on, the
                        // 5.99usd_removeads entry sets the price and this entry sets the original
                        // price. Outside the interval the 5.99 entry is skipped and this entry
                        // sets the price. The two entries never call the same setter in one
                        // scenario, so map order does not change the result.
                        if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
                            PromotionRemoveAdsView promotionRemoveAdsView2 = removeAdView;
                            if (promotionRemoveAdsView2 == null) {
                                Intrinsics.n("removeAdView");
                                throw null;
                            }
                            promotionRemoveAdsView2.setOriginalPrice(productPrice.getFormattedPrice());
                        } else {
                            PromotionRemoveAdsView promotionRemoveAdsView3 = removeAdView;
                            if (promotionRemoveAdsView3 == null) {
                                Intrinsics.n("removeAdView");
                                throw null;
                            }
                            promotionRemoveAdsView3.setPrice(productPrice.getFormattedPrice());
                        }
                        continue;

                    // The same formatted weekly price goes into both weekly variants.
                    case "4.99usd_week":
                        TextView textView = tvWeeklyPlanPriceNormal;
                        if (textView == null) {
                            Intrinsics.n("tvWeeklyPlanPriceNormal");
                            throw null;
                        }
                        textView.setText(productPrice.getFormattedPrice());
                        TextView textView2 = tvWeeklyPlanPriceSelected;
                        if (textView2 == null) {
                            Intrinsics.n("tvWeeklyPlanPriceSelected");
                            throw null;
                        }
                        textView2.setText(productPrice.getFormattedPrice());
                        continue;

                    // Fills the standard yearly card with the discounted yearly price.
                    case "59.99usd_year_discount":
                        TextView textView3 = tvYearlyPlanPriceNormal;
                        if (textView3 == null) {
                            Intrinsics.n("tvYearlyPlanPriceNormal");
                            throw null;
                        }
                        textView3.setText(productPrice.getFormattedPrice());
                        TextView textView4 = tvYearlyPlanPriceSelected;
                        if (textView4 == null) {
                            Intrinsics.n("tvYearlyPlanPriceSelected");
                            throw null;
                        }
                        textView4.setText(productPrice.getFormattedPrice());
                        // The description is rewritten from this price only when halloweenPricing
                        // is false. That replaces the "$59.99" placeholder set in initContent.
                        if (!halloweenPricing) {
                            TextView textView6 = tvSubscribeBtnDescription;
                            if (textView6 == null) {
                                Intrinsics.n("tvSubscribeBtnDescription");
                                throw null;
                            }
                            String price = productPrice.getFormattedPrice();
                            textView6.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, price));
                        }
                        continue;

                    // The text is the formatted price followed directly by the R.string.yearly
                    // text, with no separator. It goes only into the standard yearly card's
                    // original-price pair. The Halloween card's original-price labels get no text
                    // from this listener.
                    case "89.99usd_year":
                        String originalPrice = StringFormatter.format(new Object[]{productPrice.getFormattedPrice(), getString(R.string.yearly)}, 2, "%s%s", "format(...)");
                        TextView textView7 = tvYearlyPlanOriginalPriceNormal;
                        if (textView7 == null) {
                            Intrinsics.n("tvYearlyPlanOriginalPriceNormal");
                            throw null;
                        }
                        textView7.setText(originalPrice);
                        TextView textView8 = tvYearlyPlanOriginalPriceSelected;
                        if (textView8 == null) {
                            Intrinsics.n("tvYearlyPlanOriginalPriceSelected");
                            throw null;
                        }
                        textView8.setText(originalPrice);
                        continue;

                    // Builds the same price-plus-suffix text for the monthly original price. These
                    // labels are optional, so each write is null-guarded instead of throwing.
                    case "12.99usd_month":
                        String originalPrice2 = StringFormatter.format(new Object[]{productPrice.getFormattedPrice(), getString(R.string.monthly)}, 2, "%s%s", "format(...)");
                        TextView textView9 = tvMonthlyPlanOriginalPriceNormal;
                        if (textView9 != null) {
                            textView9.setText(originalPrice2);
                        }
                        TextView textView10 = tvMonthlyPlanOriginalPriceSelected;
                        if (textView10 != null) {
                            textView10.setText(originalPrice2);
                        }
                        continue;

                    // Fills the monthly price pair. When the price carries a micros amount, it
                    // also derives the per-day label text.
                    case "12.99_monthly_subscribe":
                        TextView textView11 = tvMonthlyPlanPriceNormal;
                        if (textView11 == null) {
                            Intrinsics.n("tvMonthlyPlanPriceNormal");
                            throw null;
                        }
                        textView11.setText(productPrice.getFormattedPrice());
                        TextView textView12 = tvMonthlyPlanPriceSelected;
                        if (textView12 == null) {
                            Intrinsics.n("tvMonthlyPlanPriceSelected");
                            throw null;
                        }
                        textView12.setText(productPrice.getFormattedPrice());
                        // Without a micros amount, the per-day labels keep whatever text they had
                        // before.
                        if (productPrice.getPriceAmountMicros() != null) {
                            Object[] objArr = new Object[1];
                            Long priceAmountMicros = productPrice.getPriceAmountMicros();
                            Intrinsics.checkNotNull(priceAmountMicros);
                            // monthly price in micros spread over 30 days
                            objArr[0] = priceAmountMicros / 1000000 / 30.0;
                            String dailyPrice = StringFormatter.format(objArr, 1, "%.2f", "format(...)");
                            TextView textView13 = tvPriceDaysSelected;
                            if (textView13 != null) {
                                // The getCurrency text is put directly in front of the two-decimal
                                // amount, and the result fills R.string.one_day. These labels
                                // exist only in the alternate layout, hence the null checks.
                                textView13.setText(getResources().getString(R.string.one_day, productPrice.getCurrency() + dailyPrice));
                            }
                            TextView textView14 = tvPriceDaysNormal;
                            if (textView14 != null) {
                                textView14.setText(getResources().getString(R.string.one_day, productPrice.getCurrency() + dailyPrice));
                            }
                        }
                        continue;

                    // Fills the Halloween yearly card's price pair.
                    case "39.99usd_year":
                        TextView textViewHalloween = tvYearlyPlanHalloweenPriceNormal;
                        if (textViewHalloween == null) {
                            Intrinsics.n("tvYearlyPlanHalloweenPriceNormal");
                            throw null;
                        }
                        textViewHalloween.setText(productPrice.getFormattedPrice());
                        TextView textView16 = tvYearlyPlanHalloweenPriceSelected;
                        if (textView16 == null) {
                            Intrinsics.n("tvYearlyPlanHalloweenPriceSelected");
                            throw null;
                        }
                        textView16.setText(productPrice.getFormattedPrice());

                        // This test is the opposite of the one in the discounted yearly case. So
                        // for a given halloweenPricing value, only one of the two yearly product
                        // cases writes the subscribe description.
                        if (halloweenPricing) {
                            TextView textView17 = tvSubscribeBtnDescription;
                            if (textView17 == null) {
                                Intrinsics.n("tvSubscribeBtnDescription");
                                throw null;
                            }
                            String price2 = productPrice.getFormattedPrice();
                            textView17.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, price2));
                        }
                        continue;

                    // Any other product id leaves every view unchanged.
                    default:
                        continue;
                }
            }
        }
    };

    @NotNull
    @Override
    public final PriceCallback getProductsCallback() {
        return this.priceListener;
    }

    @Override
    @Nullable
    public final String getFromSource() {
        Intent intent = getIntent();
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @NotNull
    @Override
    public final String getScreenName() {
        return "ChristmasPage";
    }

    @Override
    public final void onRewardResult(int i) {
    }

    @Override
    public final void finish() {
        PaintingApplication.AppUtils unused = PaintingApplication.utils;
        super.finish();
        // Runs when the caller set launch_task_list_activity. putExtras copies every extra of this
        // screen's intent, that flag included, into the task-list intent. Starting it after
        // super.finish still works because finish only requests that this activity close.
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            startActivitySafely(this, PaintingTaskListActivity.Companion.createIntent(this).putExtras(getIntent()));
        }
        // Undoes the addObserver from initContent. The field is null when the layout had no store
        // banner.
        StoreBannerView storeBannerView2 = this.storeBannerView;
        if (storeBannerView2 != null) {
            getLifecycle().removeObserver(storeBannerView2);
        }
    }

    @Override
    public final void initContent() {
        // Must run first, because every findViewById below searches the layout inflated here.
        setContentView(R.layout.activity_halloween_promotion);

        // ViewModelProvider returns the same StoreViewModel on each get with the same class for
        // this activity. So this observer and the banner observer registered further down watch
        // one task-list LiveData.
        if (FeatureFlags.isStoreTaskListEnabled()) {
            new ViewModelProvider(this, new StoreViewModelFactory()).get(StoreViewModel.class).getTaskList().observe(this, new PlanObserver(this, 2));
        }

        View findViewById = findViewById(R.id.iv_close_btn);
        Intrinsics.e(findViewById, "findViewById(R.id.iv_close_btn)");
        this.ivCloseBtn = (AppCompatImageView) findViewById;
        AppCompatImageView appCompatImageView = this.ivCloseBtn;
        // Each check of a just-assigned field ends in Intrinsics.n followed by throw null. An
        // unbound field therefore stops initContent with an exception rather than letting it
        // continue.
        if (appCompatImageView == null) {
            Intrinsics.n("ivCloseBtn");
            throw null;
        }
        appCompatImageView.setOnClickListener(new CloseClickListener(this, 0));
        AppCompatImageView appCompatImageView2 = this.ivCloseBtn;
        if (appCompatImageView2 == null) {
            Intrinsics.n("ivCloseBtn");
            throw null;
        }
        // Replaces the close icon the layout declares, after the close listener is attached.
        appCompatImageView2.setImageResource(R.drawable.ic_back_premium_halloween_mirror);

        View findViewById2 = findViewById(R.id.tv_top_title);
        Intrinsics.e(findViewById2, "findViewById(R.id.tv_top_title)");
        this.tvTopTitle = (AppCompatTextView) findViewById2;
        AppCompatTextView appCompatTextView = this.tvTopTitle;
        if (appCompatTextView == null) {
            Intrinsics.n("tvTopTitle");
            throw null;
        }
        // Title and shadow get the same typeface here. They also get the same text later in the
        // Halloween interval, so the two always match.
        appCompatTextView.setTypeface(FontProvider.Companion.getTypeface(this, "Exo2-Black.ttf"));
        AppCompatTextView appCompatTextView2 = this.tvTopTitle;
        if (appCompatTextView2 != null) {
            // View.post queues the runnable on the UI thread, so it runs after initContent returns
            // rather than while the views are still being bound.
            appCompatTextView2.post(new DispatchRunnable5(this, 20));
        } else {
            Intrinsics.n("tvTopTitle");
            throw null;
        }

        View findViewById3 = findViewById(R.id.tv_top_title_shadow);
        Intrinsics.e(findViewById3, "findViewById(R.id.tv_top_title_shadow)");
        this.tvTopTitleShadow = (AppCompatTextView) findViewById3;
        this.tvTopTitleShadow.setTypeface(FontProvider.Companion.getTypeface(this, "Exo2-Black.ttf"));
        View findViewById4 = findViewById(R.id.tv_date);
        Intrinsics.e(findViewById4, "findViewById(R.id.tv_date)");
        this.tvDate = (AppCompatTextView) findViewById4;
        View findViewById5 = findViewById(R.id.cl_plan_content_week);
        Intrinsics.e(findViewById5, "findViewById(R.id.cl_plan_content_week)");
        this.planContentWeek = findViewById5;
        View findViewById6 = findViewById(R.id.cl_plan_content_month);
        Intrinsics.e(findViewById6, "findViewById(R.id.cl_plan_content_month)");
        this.planContentMonth = findViewById6;
        View findViewById7 = findViewById(R.id.cl_plan_content_year);
        Intrinsics.e(findViewById7, "findViewById(R.id.cl_plan_content_year)");
        this.planContentYear = findViewById7;

        Resources resources = getResources();
        Intrinsics.e(resources, "resources");
        // Looked up by resource name instead of an R.id constant, so a layout without
        // store_banner_view still works. In that case the banner is null and both registrations
        // below are skipped.
        StoreBannerView bannerView = (StoreBannerView) findViewById(ResourceLookup.getIdentifier(resources, "store_banner_view", "id", getPackageName()));
        this.storeBannerView = bannerView;
        if (bannerView != null) {
            new ViewModelProvider(this, new StoreViewModelFactory()).get(StoreViewModel.class).getTaskList().observe(this, new ScreenUpdateObserver(0, this, bannerView));
            // The banner follows the activity lifecycle from here until finish removes it.
            getLifecycle().addObserver(bannerView);
        }

        View findViewById9 = findViewById(R.id.layout_plan_week);
        Intrinsics.e(findViewById9, "findViewById(R.id.layout_plan_week)");
        this.weeklyPlan = findViewById9;
        // Children are searched inside each card container, not the whole activity. The cards
        // reuse child ids such as tv_price_normal and tv_price_selected, and an activity-wide
        // findViewById would return the first match anywhere in the tree.
        View findViewById10 = findViewById9.findViewById(R.id.cl_week_normal);
        Intrinsics.e(findViewById10, "weeklyPlan.findViewById(R.id.cl_week_normal)");
        this.weeklyPlanNormal = findViewById10;
        View weekly1 = this.weeklyPlan;
        if (weekly1 == null) {
            Intrinsics.n("weeklyPlan");
            throw null;
        }
        View findViewById11 = weekly1.findViewById(R.id.cl_week_selected);
        Intrinsics.e(findViewById11, "weeklyPlan.findViewById(R.id.cl_week_selected)");
        this.weeklyPlanSelected = findViewById11;
        View weekly2 = this.weeklyPlan;
        if (weekly2 == null) {
            Intrinsics.n("weeklyPlan");
            throw null;
        }
        View findViewById12 = weekly2.findViewById(R.id.tv_price_normal);
        Intrinsics.e(findViewById12, "weeklyPlan.findViewById(R.id.tv_price_normal)");
        this.tvWeeklyPlanPriceNormal = (AppCompatTextView) findViewById12;
        View weekly3 = this.weeklyPlan;
        if (weekly3 == null) {
            Intrinsics.n("weeklyPlan");
            throw null;
        }
        View findViewById13 = weekly3.findViewById(R.id.tv_price_selected);
        Intrinsics.e(findViewById13, "weeklyPlan.findViewById(R.id.tv_price_selected)");
        this.tvWeeklyPlanPriceSelected = (AppCompatTextView) findViewById13;
        View weekly4 = this.weeklyPlan;
        if (weekly4 == null) {
            Intrinsics.n("weeklyPlan");
            throw null;
        }
        weekly4.setOnClickListener(new PlanClickListener(this, 1));

        View findViewById14 = findViewById(R.id.layout_plan_year);
        Intrinsics.e(findViewById14, "findViewById(R.id.layout_plan_year)");
        this.yearlyPlan = findViewById14;
        View findViewById15 = findViewById14.findViewById(R.id.cl_year_normal);
        Intrinsics.e(findViewById15, "yearlyPlan.findViewById(R.id.cl_year_normal)");
        this.yearlyPlanNormal = findViewById15;
        View yearly1 = this.yearlyPlan;
        if (yearly1 == null) {
            Intrinsics.n("yearlyPlan");
            throw null;
        }
        View findViewById16 = yearly1.findViewById(R.id.cl_year_selected);
        Intrinsics.e(findViewById16, "yearlyPlan.findViewById(R.id.cl_year_selected)");
        this.yearlyPlanSelected = findViewById16;
        View yearly2 = this.yearlyPlan;
        if (yearly2 == null) {
            Intrinsics.n("yearlyPlan");
            throw null;
        }
        View findViewById17 = yearly2.findViewById(R.id.tv_price_normal);
        Intrinsics.e(findViewById17, "yearlyPlan.findViewById(R.id.tv_price_normal)");
        this.tvYearlyPlanPriceNormal = (AppCompatTextView) findViewById17;
        View yearly3 = this.yearlyPlan;
        if (yearly3 == null) {
            Intrinsics.n("yearlyPlan");
            throw null;
        }
        View findViewById18 = yearly3.findViewById(R.id.tv_price_selected);
        Intrinsics.e(findViewById18, "yearlyPlan.findViewById(R.id.tv_price_selected)");
        this.tvYearlyPlanPriceSelected = (AppCompatTextView) findViewById18;
        View yearly4 = this.yearlyPlan;
        if (yearly4 == null) {
            Intrinsics.n("yearlyPlan");
            throw null;
        }
        View findViewById19 = yearly4.findViewById(R.id.tv_original_price_normal);
        Intrinsics.e(findViewById19, "yearlyPlan.findViewById(\u2026tv_original_price_normal)");
        this.tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) findViewById19;
        View yearly5 = this.yearlyPlan;
        if (yearly5 == null) {
            Intrinsics.n("yearlyPlan");
            throw null;
        }
        View findViewById20 = yearly5.findViewById(R.id.tv_original_price_selected);
        Intrinsics.e(findViewById20, "yearlyPlan.findViewById(\u2026_original_price_selected)");
        this.tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) findViewById20;
        View yearly6 = this.yearlyPlan;
        if (yearly6 == null) {
            Intrinsics.n("yearlyPlan");
            throw null;
        }
        yearly6.setOnClickListener(new LinkClickListener(this, 1));
        // 16 strikes through the original price
        TextView originalSelected = this.tvYearlyPlanOriginalPriceSelected;
        if (originalSelected == null) {
            Intrinsics.n("tvYearlyPlanOriginalPriceSelected");
            throw null;
        }
        originalSelected.getPaint().setFlags(16);
        TextView originalNormal = this.tvYearlyPlanOriginalPriceNormal;
        if (originalNormal == null) {
            Intrinsics.n("tvYearlyPlanOriginalPriceNormal");
            throw null;
        }
        originalNormal.getPaint().setFlags(16);

        // The Halloween yearly card repeats the standard yearly card's child ids, including
        // cl_year_normal, so its children come from this container only.
        View findViewById23 = findViewById(R.id.layout_plan_year_halloween);
        Intrinsics.e(findViewById23, "findViewById(R.id.layout_plan_year_halloween)");
        this.yearlyPlanHalloween = findViewById23;
        View findViewById24 = findViewById23.findViewById(R.id.cl_year_normal);
        Intrinsics.e(findViewById24, "yearlyPlanHalloween.find\u2026ById(R.id.cl_year_normal)");
        this.yearlyPlanHalloweenNormal = findViewById24;
        View halloween1 = this.yearlyPlanHalloween;
        if (halloween1 == null) {
            Intrinsics.n("yearlyPlanHalloween");
            throw null;
        }
        View findViewById25 = halloween1.findViewById(R.id.cl_year_selected);
        Intrinsics.e(findViewById25, "yearlyPlanHalloween.find\u2026Id(R.id.cl_year_selected)");
        this.yearlyPlanHalloweenSelected = findViewById25;
        View halloween2 = this.yearlyPlanHalloween;
        if (halloween2 == null) {
            Intrinsics.n("yearlyPlanHalloween");
            throw null;
        }
        View findViewById26 = halloween2.findViewById(R.id.tv_price_normal);
        Intrinsics.e(findViewById26, "yearlyPlanHalloween.find\u2026yId(R.id.tv_price_normal)");
        this.tvYearlyPlanHalloweenPriceNormal = (AppCompatTextView) findViewById26;
        View halloween3 = this.yearlyPlanHalloween;
        if (halloween3 == null) {
            Intrinsics.n("yearlyPlanHalloween");
            throw null;
        }
        View findViewById27 = halloween3.findViewById(R.id.tv_price_selected);
        Intrinsics.e(findViewById27, "yearlyPlanHalloween.find\u2026d(R.id.tv_price_selected)");
        this.tvYearlyPlanHalloweenPriceSelected = (AppCompatTextView) findViewById27;
        View halloween4 = this.yearlyPlanHalloween;
        if (halloween4 == null) {
            Intrinsics.n("yearlyPlanHalloween");
            throw null;
        }
        View findViewById28 = halloween4.findViewById(R.id.tv_original_price_normal);
        Intrinsics.e(findViewById28, "yearlyPlanHalloween.find\u2026tv_original_price_normal)");
        this.tvYearlyPlanHalloweenOriginalPriceNormal = (AppCompatTextView) findViewById28;
        View halloween5 = this.yearlyPlanHalloween;
        if (halloween5 == null) {
            Intrinsics.n("yearlyPlanHalloween");
            throw null;
        }
        View findViewById29 = halloween5.findViewById(R.id.tv_original_price_selected);
        Intrinsics.e(findViewById29, "yearlyPlanHalloween.find\u2026_original_price_selected)");
        this.tvYearlyPlanHalloweenOriginalPriceSelected = (AppCompatTextView) findViewById29;
        View halloween6 = this.yearlyPlanHalloween;
        if (halloween6 == null) {
            Intrinsics.n("yearlyPlanHalloween");
            throw null;
        }
        halloween6.setOnClickListener(new CloseClickListener(this, 1));
        TextView halloweenOriginalSelected = this.tvYearlyPlanHalloweenOriginalPriceSelected;
        if (halloweenOriginalSelected == null) {
            Intrinsics.n("tvYearlyPlanHalloweenOriginalPriceSelected");
            throw null;
        }
        halloweenOriginalSelected.getPaint().setFlags(16);
        TextView halloweenOriginalNormal = this.tvYearlyPlanHalloweenOriginalPriceNormal;
        if (halloweenOriginalNormal == null) {
            Intrinsics.n("tvYearlyPlanHalloweenOriginalPriceNormal");
            throw null;
        }
        halloweenOriginalNormal.getPaint().setFlags(16);

        View findViewById32 = findViewById(R.id.layout_plan_month);
        Intrinsics.e(findViewById32, "findViewById(R.id.layout_plan_month)");
        this.monthlyPlan = findViewById32;
        View findViewById33 = findViewById32.findViewById(R.id.cl_month_normal);
        Intrinsics.e(findViewById33, "monthlyPlan.findViewById(R.id.cl_month_normal)");
        this.monthlyPlanNormal = findViewById33;
        View monthly1 = this.monthlyPlan;
        if (monthly1 == null) {
            Intrinsics.n("monthlyPlan");
            throw null;
        }
        View findViewById34 = monthly1.findViewById(R.id.cl_month_selected);
        Intrinsics.e(findViewById34, "monthlyPlan.findViewById(R.id.cl_month_selected)");
        this.monthlyPlanSelected = findViewById34;
        // The alternate layout carries per-day price labels in the monthly card, resolved by name
        // because they are not R.id constants.
        if (FeatureFlags.usesAlternateStoreLayout()) {
            Resources resources1 = getResources();
            Intrinsics.e(resources1, "resources");
            int daysSelectedId = ResourceLookup.getIdentifier(resources1, "tv_price_days_select", "id", getPackageName());
            // An identifier of 0 is treated as absent. The field then stays null and
            // priceListener's null checks skip it.
            if (daysSelectedId != 0) {
                View monthly2 = this.monthlyPlan;
                if (monthly2 == null) {
                    Intrinsics.n("monthlyPlan");
                    throw null;
                }
                this.tvPriceDaysSelected = (AppCompatTextView) monthly2.findViewById(daysSelectedId);
            }
            Resources resources2 = getResources();
            Intrinsics.e(resources2, "resources");
            int daysNormalId = ResourceLookup.getIdentifier(resources2, "tv_price_days_normal", "id", getPackageName());
            if (daysNormalId != 0) {
                View monthly2 = this.monthlyPlan;
                if (monthly2 == null) {
                    Intrinsics.n("monthlyPlan");
                    throw null;
                }
                this.tvPriceDaysNormal = (AppCompatTextView) monthly2.findViewById(daysNormalId);
            }
        }
        View monthly3 = this.monthlyPlan;
        if (monthly3 == null) {
            Intrinsics.n("monthlyPlan");
            throw null;
        }
        View findViewById35 = monthly3.findViewById(R.id.tv_price_normal);
        Intrinsics.e(findViewById35, "monthlyPlan.findViewById(R.id.tv_price_normal)");
        this.tvMonthlyPlanPriceNormal = (AppCompatTextView) findViewById35;
        View monthly4 = this.monthlyPlan;
        if (monthly4 == null) {
            Intrinsics.n("monthlyPlan");
            throw null;
        }
        View findViewById36 = monthly4.findViewById(R.id.tv_price_selected);
        Intrinsics.e(findViewById36, "monthlyPlan.findViewById(R.id.tv_price_selected)");
        this.tvMonthlyPlanPriceSelected = (AppCompatTextView) findViewById36;
        View monthly5 = this.monthlyPlan;
        if (monthly5 == null) {
            Intrinsics.n("monthlyPlan");
            throw null;
        }
        // The monthly original-price labels are fetched without a non-null check because the
        // monthly card may lack them.
        this.tvMonthlyPlanOriginalPriceNormal = (AppCompatTextView) monthly5.findViewById(R.id.tv_original_price_normal);
        View monthly6 = this.monthlyPlan;
        if (monthly6 == null) {
            Intrinsics.n("monthlyPlan");
            throw null;
        }
        this.tvMonthlyPlanOriginalPriceSelected = (AppCompatTextView) monthly6.findViewById(R.id.tv_original_price_selected);
        TextView monthlyOriginalNormal = this.tvMonthlyPlanOriginalPriceNormal;
        Paint paint;
        // A missing label gives a null paint, so its flag change is skipped rather than failing.
        if (monthlyOriginalNormal != null) {
            paint = monthlyOriginalNormal.getPaint();
        } else {
            paint = null;
        }
        if (paint != null) {
            paint.setFlags(16);
        }
        TextView monthlyOriginalSelected = this.tvMonthlyPlanOriginalPriceSelected;
        Paint paint1;
        if (monthlyOriginalSelected != null) {
            paint1 = monthlyOriginalSelected.getPaint();
        } else {
            paint1 = null;
        }
        if (paint1 != null) {
            paint1.setFlags(16);
        }
        View monthly7 = this.monthlyPlan;
        if (monthly7 == null) {
            Intrinsics.n("monthlyPlan");
            throw null;
        }
        monthly7.setOnClickListener(new MonthlyPlanClickListener(this, 11));

        // INVISIBLE rather than GONE keeps the hidden yearly card's space, so switching which
        // yearly card shows does not move the neighbouring cards.
        if (halloweenPricing) {
            View yearly7 = this.yearlyPlan;
            if (yearly7 == null) {
                Intrinsics.n("yearlyPlan");
                throw null;
            }
            yearly7.setVisibility(View.INVISIBLE);
            View halloween7 = this.yearlyPlanHalloween;
            if (halloween7 == null) {
                Intrinsics.n("yearlyPlanHalloween");
                throw null;
            }
            halloween7.setVisibility(View.VISIBLE);
        } else {
            View yearly7 = this.yearlyPlan;
            if (yearly7 == null) {
                Intrinsics.n("yearlyPlan");
                throw null;
            }
            yearly7.setVisibility(View.VISIBLE);
            View halloween7 = this.yearlyPlanHalloween;
            if (halloween7 == null) {
                Intrinsics.n("yearlyPlanHalloween");
                throw null;
            }
            halloween7.setVisibility(View.INVISIBLE);
        }
        // In the alternate layout the weekly card keeps whatever visibility the layout declares.
        // Only the standard layout forces it visible.
        if (!FeatureFlags.usesAlternateStoreLayout()) {
            View weekly5 = this.weeklyPlan;
            if (weekly5 == null) {
                Intrinsics.n("weeklyPlan");
                throw null;
            }
            weekly5.setVisibility(View.VISIBLE);
        }
        View monthly8 = this.monthlyPlan;
        if (monthly8 == null) {
            Intrinsics.n("monthlyPlan");
            throw null;
        }
        monthly8.setVisibility(View.VISIBLE);

        // This is the same four-flag condition that guards priceListener's 6.99_remove_ads case.
        // When none of the flags is on, removeAdView stays unbound and no remove-ads price is ever
        // written.
        if (FeatureFlags.hasDiscountedRemoveAds() || FeatureFlags.isHalloweenPricingEnabled() || FeatureFlags.hasRemoveAdsOffer() || FeatureFlags.isHalloweenPricingAltEnabled()) {
            Resources resources3 = getResources();
            Intrinsics.e(resources3, "resources");
            // Resolved by name. The cast to PromotionRemoveAdsView, the assignment to removeAdView
            // and the click listener all happen in the next statement.
            View removeAdFound = findViewById(ResourceLookup.getIdentifier(resources3, "remove_ad", "id", getPackageName()));
            Intrinsics.e(removeAdFound, "findViewById(resources.g\u2026_ad\", \"id\", packageName))");
            (this.removeAdView = (PromotionRemoveAdsView) removeAdFound).setOnClickListener(new ClickDispatcher(this, 14));
            RemoveAdsViewModel removeAdsViewModel = new ViewModelProvider(this).get(RemoveAdsViewModel.class);
            LiveData state = removeAdsViewModel.state;
            PromotionRemoveAdsView promotionRemoveAdsView = this.removeAdView;
            if (promotionRemoveAdsView == null) {
                Intrinsics.n("removeAdView");
                throw null;
            }
            // With this activity as lifecycle owner, LiveData drops the state observer on its own
            // when the activity is destroyed.
            state.observe(this, promotionRemoveAdsView.createStateObserver(removeAdsViewModel));
        }

        View findViewById39 = findViewById(R.id.cl_subscribe_button);
        Intrinsics.e(findViewById39, "findViewById(R.id.cl_subscribe_button)");
        ((ShimmerFrameLayout) findViewById39).setOnClickListener(new PlanClickListener(this, 2));
        View findViewById40 = findViewById(R.id.tv_subscribe_button_text);
        Intrinsics.e(findViewById40, "findViewById(R.id.tv_subscribe_button_text)");
        this.tvSubscribeBtnText = (AppCompatTextView) findViewById40;
        View findViewById41 = findViewById(R.id.iv_subscribe_description);
        Intrinsics.e(findViewById41, "findViewById(R.id.iv_subscribe_description)");
        this.tvSubscribeBtnDescription = (AppCompatTextView) findViewById41;
        View findViewById42 = findViewById(R.id.iv_subscribe_renewal_description);
        Intrinsics.e(findViewById42, "findViewById(R.id.iv_sub\u2026ribe_renewal_description)");
        this.tvSubscribeRenewalDescription = (AppCompatTextView) findViewById42;
        TextView subscribeDescription = this.tvSubscribeBtnDescription;
        if (subscribeDescription == null) {
            Intrinsics.n("tvSubscribeBtnDescription");
            throw null;
        }
        // Placeholder price shown until products load. priceListener later overwrites it with the
        // loaded price of the yearly product that matches halloweenPricing. For example, with
        // halloweenPricing true the "$39.99" text is replaced when the 39.99usd_year price
        // arrives.
        subscribeDescription.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, halloweenPricing ? "$39.99" : "$59.99"));
        View findViewById44 = findViewById(R.id.tv_terms_of_service);
        Intrinsics.e(findViewById44, "findViewById(R.id.tv_terms_of_service)");
        ((AppCompatTextView) findViewById44).setOnClickListener(new PlanClickListener(this, 0));
        View findViewById45 = findViewById(R.id.tv_privacy_policy);
        Intrinsics.e(findViewById45, "findViewById(R.id.tv_privacy_policy)");
        ((AppCompatTextView) findViewById45).setOnClickListener(new LinkClickListener(this, 0));

        // Maps the highlight_sku extra to a PlanType. An absent extra, or an id not listed here,
        // leaves highlightedPlan null and the default path below runs.
        String stringExtra = getIntent().getStringExtra("highlight_sku");
        PlanType highlightedPlan = null;
        if (stringExtra != null) {
            switch (stringExtra) {
                case "4.99usd_week":
                    highlightedPlan = PlanType.WEEKLY;
                    break;
                case "5.99usd_month_discount":
                    highlightedPlan = PlanType.MONTHLY_XMAS_DISCOUNT;
                    break;
                case "59.99usd_year_discount":
                    highlightedPlan = PlanType.YEARLY_DISCOUNT;
                    break;
                case "39.99usd_year_xmas":
                    highlightedPlan = PlanType.YEARLY_XMAS_DISCOUNT_3999;
                    break;
                case "9.99usd_year_discount":
                    highlightedPlan = PlanType.YEARLY_XMAS_DISCOUNT;
                    break;
                case "39.99usd_year":
                    highlightedPlan = PlanType.YEARLY_DISCOUNT_3999;
                    break;
                case "12.99_monthly_subscribe":
                    highlightedPlan = PlanType.MONTHLY_DISCOUNT;
                    break;
                default:
                    break;
            }
        }
        if (highlightedPlan != null) {
            selectPlan(highlightedPlan);
        } else {
            // PlanInitializer.initDefault is called only on this default path, never when a plan
            // was highlighted. The default is YEARLY_DISCOUNT_3999 when halloweenPricing is true
            // and YEARLY_DISCOUNT otherwise.
            PlanInitializer.Companion.initDefault();
            selectPlan(halloweenPricing ? PlanType.YEARLY_DISCOUNT_3999 : PlanType.YEARLY_DISCOUNT);
        }

        // Stores the current time under prefLastChristmasPromotionTimestamp every time the content
        // is built. It then calls SharedPrefsHelper.notifyChanged with type_shared_preference.
        PrefUtils.putLong(System.currentTimeMillis(), this, "prefLastChristmasPromotionTimestamp");
        SharedPrefsHelper.notifyChanged(this, "type_shared_preference");
        // Arriving from first_open or openscreen sets prefHalloweenPromotionShownWhenLaunchApp.
        // Once that flag is true, PromotionChecker returns false, so after one such launch
        // shouldShowPromotion stops returning true.
        if (Intrinsics.areEqual(getFromSource(), "first_open") || Intrinsics.areEqual(getFromSource(), "openscreen")) {
            PrefUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);
        }
        // The Halloween title texts and the date label depend only on the IAP interval, not on
        // halloweenPricing. Pricing turned on by a flag alone keeps the layout's title, and
        // tvDate's visibility stays as the layout declares it.
        if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
            TextView topTitle = this.tvTopTitle;
            if (topTitle == null) {
                Intrinsics.n("tvTopTitle");
                throw null;
            }
            topTitle.setText(getString(R.string.halloween_promotion_store_premium));
            TextView topTitleShadow = this.tvTopTitleShadow;
            if (topTitleShadow == null) {
                Intrinsics.n("tvTopTitleShadow");
                throw null;
            }
            topTitleShadow.setText(getString(R.string.halloween_promotion_store_premium));
            View date = this.tvDate;
            if (date == null) {
                Intrinsics.n("tvDate");
                throw null;
            }
            date.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts every card into the state for one plan. Each handled branch sets both variants of every
     * card, the three plan blocks, the description's visibility and both button texts, so the
     * result does not depend on the previous plan. Ordinals outside the handled cases change no
     * views but still request layout and are stored in currentPlan.
     */
    public final void selectPlan(PlanType planType) {
        // ordinal 2 selects the weekly plan, 6 the monthly plan, 4 and 7 to 9 the yearly plan
        switch (planType.ordinal()) {
            // Weekly branch: the weekly card shows its selected variant. The other cards show
            // their normal variant, with the yearly card chosen by halloweenPricing.
            case 2: {
                View view = this.weeklyPlanNormal;
                if (view == null) {
                    Intrinsics.n("weeklyPlanNormal");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                View view2 = this.weeklyPlanSelected;
                if (view2 == null) {
                    Intrinsics.n("weeklyPlanSelected");
                    throw null;
                }
                view2.setVisibility(View.VISIBLE);
                View view3 = this.yearlyPlanNormal;
                if (view3 == null) {
                    Intrinsics.n("yearlyPlanNormal");
                    throw null;
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. With halloweenPricing true, the
                // standard yearly normal variant hides and, at the next step, the Halloween card's
                // normal variant shows; false gives the reverse.
                view3.setVisibility(halloweenPricing ? 4 : 0);
                View view4 = this.yearlyPlanSelected;
                if (view4 == null) {
                    Intrinsics.n("yearlyPlanSelected");
                    throw null;
                }
                view4.setVisibility(View.INVISIBLE);
                View view5 = this.yearlyPlanHalloweenNormal;
                if (view5 == null) {
                    Intrinsics.n("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view5.setVisibility(halloweenPricing ? 0 : 4);
                View view6 = this.yearlyPlanHalloweenSelected;
                if (view6 == null) {
                    Intrinsics.n("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view6.setVisibility(View.INVISIBLE);
                View view7 = this.monthlyPlanNormal;
                if (view7 == null) {
                    Intrinsics.n("monthlyPlanNormal");
                    throw null;
                }
                view7.setVisibility(View.VISIBLE);
                View view8 = this.monthlyPlanSelected;
                if (view8 == null) {
                    Intrinsics.n("monthlyPlanSelected");
                    throw null;
                }
                view8.setVisibility(View.INVISIBLE);
                View textView = this.tvSubscribeBtnDescription;
                if (textView == null) {
                    Intrinsics.n("tvSubscribeBtnDescription");
                    throw null;
                }
                // GONE here and in the monthly branch, VISIBLE only in the yearly branch. The
                // description quoting a yearly price therefore appears only with a yearly plan and
                // takes no space otherwise.
                textView.setVisibility(View.GONE);
                View view9 = this.planContentWeek;
                if (view9 == null) {
                    Intrinsics.n("planContentWeek");
                    throw null;
                }
                view9.setVisibility(View.VISIBLE);
                View view10 = this.planContentMonth;
                if (view10 == null) {
                    Intrinsics.n("planContentMonth");
                    throw null;
                }
                view10.setVisibility(View.INVISIBLE);
                View view11 = this.planContentYear;
                if (view11 == null) {
                    Intrinsics.n("planContentYear");
                    throw null;
                }
                view11.setVisibility(View.INVISIBLE);
                TextView appCompatTextView = this.tvSubscribeBtnText;
                if (appCompatTextView == null) {
                    Intrinsics.n("tvSubscribeBtnText");
                    throw null;
                }
                // The weekly and monthly branches share one button text. Only the yearly branch
                // varies it, by layout.
                appCompatTextView.setText(getString(R.string.christmas_promotion_btn_subscribe));
                TextView appCompatTextView2 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView2 == null) {
                    Intrinsics.n("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView2.setText(R.string.promotion_store_subscribe_button_description_weekly);
                break;
            }
            // Monthly branch: the same pattern as the weekly branch with the weekly and monthly
            // roles swapped, plus the monthly renewal text.
            case 6: {
                View view = this.weeklyPlanNormal;
                if (view == null) {
                    Intrinsics.n("weeklyPlanNormal");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                View view2 = this.weeklyPlanSelected;
                if (view2 == null) {
                    Intrinsics.n("weeklyPlanSelected");
                    throw null;
                }
                view2.setVisibility(View.INVISIBLE);
                View view3 = this.yearlyPlanNormal;
                if (view3 == null) {
                    Intrinsics.n("yearlyPlanNormal");
                    throw null;
                }
                view3.setVisibility(halloweenPricing ? 4 : 0);
                View view4 = this.yearlyPlanSelected;
                if (view4 == null) {
                    Intrinsics.n("yearlyPlanSelected");
                    throw null;
                }
                view4.setVisibility(View.INVISIBLE);
                View view5 = this.yearlyPlanHalloweenNormal;
                if (view5 == null) {
                    Intrinsics.n("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view5.setVisibility(halloweenPricing ? 0 : 4);
                View view6 = this.yearlyPlanHalloweenSelected;
                if (view6 == null) {
                    Intrinsics.n("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view6.setVisibility(View.INVISIBLE);
                View view7 = this.monthlyPlanNormal;
                if (view7 == null) {
                    Intrinsics.n("monthlyPlanNormal");
                    throw null;
                }
                view7.setVisibility(View.INVISIBLE);
                View view8 = this.monthlyPlanSelected;
                if (view8 == null) {
                    Intrinsics.n("monthlyPlanSelected");
                    throw null;
                }
                view8.setVisibility(View.VISIBLE);
                View textView = this.tvSubscribeBtnDescription;
                if (textView == null) {
                    Intrinsics.n("tvSubscribeBtnDescription");
                    throw null;
                }
                textView.setVisibility(View.GONE);
                View view9 = this.planContentWeek;
                if (view9 == null) {
                    Intrinsics.n("planContentWeek");
                    throw null;
                }
                view9.setVisibility(View.INVISIBLE);
                View view10 = this.planContentMonth;
                if (view10 == null) {
                    Intrinsics.n("planContentMonth");
                    throw null;
                }
                view10.setVisibility(View.VISIBLE);
                View view11 = this.planContentYear;
                if (view11 == null) {
                    Intrinsics.n("planContentYear");
                    throw null;
                }
                view11.setVisibility(View.INVISIBLE);
                TextView appCompatTextView = this.tvSubscribeBtnText;
                if (appCompatTextView == null) {
                    Intrinsics.n("tvSubscribeBtnText");
                    throw null;
                }
                appCompatTextView.setText(getString(R.string.christmas_promotion_btn_subscribe));
                TextView appCompatTextView2 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView2 == null) {
                    Intrinsics.n("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView2.setText(R.string.promotion_store_subscribe_button_description_monthly);
                break;
            }
            case 4:
            case 7:
            case 8:
            case 9: {
                View view = this.weeklyPlanNormal;
                if (view == null) {
                    Intrinsics.n("weeklyPlanNormal");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                View view2 = this.weeklyPlanSelected;
                if (view2 == null) {
                    Intrinsics.n("weeklyPlanSelected");
                    throw null;
                }
                view2.setVisibility(View.INVISIBLE);
                View view3 = this.yearlyPlanNormal;
                if (view3 == null) {
                    Intrinsics.n("yearlyPlanNormal");
                    throw null;
                }
                view3.setVisibility(View.INVISIBLE);
                View view4 = this.yearlyPlanSelected;
                if (view4 == null) {
                    Intrinsics.n("yearlyPlanSelected");
                    throw null;
                }
                // Worked case: with halloweenPricing true, yearlyPlanSelected gets 4 (INVISIBLE)
                // and, at the next step, yearlyPlanHalloweenSelected gets 0 (VISIBLE), while both
                // yearly normal variants are INVISIBLE. With false, the selected pair is reversed.
                view4.setVisibility(halloweenPricing ? 4 : 0);
                View view5 = this.yearlyPlanHalloweenNormal;
                if (view5 == null) {
                    Intrinsics.n("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view5.setVisibility(View.INVISIBLE);
                View view6 = this.yearlyPlanHalloweenSelected;
                if (view6 == null) {
                    Intrinsics.n("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view6.setVisibility(halloweenPricing ? 0 : 4);
                View view7 = this.monthlyPlanNormal;
                if (view7 == null) {
                    Intrinsics.n("monthlyPlanNormal");
                    throw null;
                }
                view7.setVisibility(View.VISIBLE);
                View view8 = this.monthlyPlanSelected;
                if (view8 == null) {
                    Intrinsics.n("monthlyPlanSelected");
                    throw null;
                }
                view8.setVisibility(View.INVISIBLE);
                View textView = this.tvSubscribeBtnDescription;
                if (textView == null) {
                    Intrinsics.n("tvSubscribeBtnDescription");
                    throw null;
                }
                textView.setVisibility(View.VISIBLE);
                View view9 = this.planContentWeek;
                if (view9 == null) {
                    Intrinsics.n("planContentWeek");
                    throw null;
                }
                view9.setVisibility(View.INVISIBLE);
                View view10 = this.planContentMonth;
                if (view10 == null) {
                    Intrinsics.n("planContentMonth");
                    throw null;
                }
                view10.setVisibility(View.INVISIBLE);
                View view11 = this.planContentYear;
                if (view11 == null) {
                    Intrinsics.n("planContentYear");
                    throw null;
                }
                view11.setVisibility(View.VISIBLE);
                // The yearly button text depends on the layout: the alternate layout gets the
                // _large string.
                if (FeatureFlags.usesAlternateStoreLayout()) {
                    TextView appCompatTextView = this.tvSubscribeBtnText;
                    if (appCompatTextView == null) {
                        Intrinsics.n("tvSubscribeBtnText");
                        throw null;
                    }
                    appCompatTextView.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year_large));
                } else {
                    TextView appCompatTextView = this.tvSubscribeBtnText;
                    if (appCompatTextView == null) {
                        Intrinsics.n("tvSubscribeBtnText");
                        throw null;
                    }
                    appCompatTextView.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year));
                }
                TextView appCompatTextView2 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView2 == null) {
                    Intrinsics.n("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView2.setText(R.string.promotion_store_subscribe_button_description_yearly);
                break;
            }
            default:
                break;
        }
        // Whichever branch ran, each of the four card containers is asked to lay out again after
        // its children's visibility changed.
        View view23 = this.weeklyPlan;
        if (view23 == null) {
            Intrinsics.n("weeklyPlan");
            throw null;
        }
        view23.requestLayout();
        View view24 = this.yearlyPlan;
        if (view24 == null) {
            Intrinsics.n("yearlyPlan");
            throw null;
        }
        view24.requestLayout();
        View view25 = this.monthlyPlan;
        if (view25 == null) {
            Intrinsics.n("monthlyPlan");
            throw null;
        }
        view25.requestLayout();
        View view26 = this.yearlyPlanHalloween;
        if (view26 == null) {
            Intrinsics.n("yearlyPlanHalloween");
            throw null;
        }
        view26.requestLayout();
        // Assigned after the views are switched, so an exception from an unbound view leaves the
        // previous plan recorded.
        this.currentPlan = planType;
    }

    @Override
    public final void onBackPressed() {
        // A true disable_back extra swallows the back press entirely. Without the extra, the
        // default false keeps normal back behaviour.
        if (!getIntent().getBooleanExtra("disable_back", false)) {
            PaintingApplication.AppUtils unused = PaintingApplication.utils;
            super.onBackPressed();
        }
    }

    /**
     * Static entry point for callers that have no instance; the decision itself lives in
     * PromotionChecker.
     */
    public static boolean shouldShowPromotion(@NotNull Context context) {
        return PromotionChecker.shouldShowPromotion(context);
    }

    public static final class PromotionChecker {
        /**
         * The checks run in order and stop at the first false: the new-event-tab gate, the local
         * halloweenStore switch, the session flag, the stored launch flag and finally the remote
         * switch. For example, enableNewEventTab true with the remote new-event-tab setting off
         * returns false without reading anything else.
         */
        public static boolean shouldShowPromotion(@NotNull Context context) {
            Intrinsics.f(context, "context");
            Boolean enableNewEventTab = AppConfig.enableNewEventTab;
            Intrinsics.e(enableNewEventTab, "enableNewEventTab");
            // When the new event tab is off locally, the remote new-event-tab setting is not
            // consulted at all.
            if (enableNewEventTab) {
                FirebaseRemoteConfigManager.Companion companion = FirebaseRemoteConfigManager.Companion;
                if (!FirebaseRemoteConfigManager.Companion.getInstance(context).isNewEventTabEnabled()) {
                    return false;
                }
            }
            Boolean halloweenStore = AppConfig.halloweenStore;
            Intrinsics.e(halloweenStore, "halloweenStore");
            // Any one of these three stops the promotion: the local store switch being off, a
            // showing already flagged in this process, or a showing stored from an earlier launch.
            if (!halloweenStore.booleanValue() || HalloweenPromotionActivity.shownInSession || PrefUtils.getBoolean(context, "prefHalloweenPromotionShownWhenLaunchApp", false)) {
                return false;
            }
            FirebaseRemoteConfigManager.Companion companion2 = FirebaseRemoteConfigManager.Companion;
            // Reached only when every local check passed, so the remote Halloween promotion switch
            // gives the final answer.
            return FirebaseRemoteConfigManager.Companion.getInstance(context).isHalloweenPromotionEnabled();
        }
    }

    /**
     * A null intent returns right after the log call without starting anything. Otherwise the
     * intent goes to BrandSafetyUtils.detectAdClick with the tag bolts before the context starts
     * it.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
