/*
 * Runs a hint store screen on the base promotion activity. initContent inflates the layout and
 * fills priceViews with the price label of each product id. It then binds each product row to its
 * id and billing type. The base activity later passes loaded prices to priceListener, which writes
 * them into those labels.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.PlanInitializer;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.ViewClickHandler2;
import com.norsalix.art.view.RewardNotifyView;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The hint store in the dialog style: the weekly plan, the hint packs, the ad hint and remove-ads,
 * each bought with one tap, with the terms and privacy links and a close button.
 */
public final class DialogStylePromotionStoreActivity extends BasePromotionActivity {
    public static final int INIT_MARKER = 0;
    public static final int STORE_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;

    /** The price label of each product bound in initContent, by product id. */
    @NotNull
    public final HashMap<String, TextView> priceViews = new HashMap<>();
    @Nullable
    public RewardNotifyView rewardNotifyView;

    /** Prices arrive asynchronously and go to the label of their product; other ids are ignored. */
    @NotNull
    public final PriceCallback priceListener = new PriceCallback() {
        @Override
        public void onProductsLoaded(@NotNull HashMap<String, ProductPrice> priceMap) {
            for (Map.Entry<String, ProductPrice> entry : priceMap.entrySet()) {
                TextView priceView = priceViews.get(entry.getKey());
                if (priceView == null) {
                    continue;
                }
                // Only the weekly plan wraps its price in the per-week text.
                if ("4.99usd_week".equals(entry.getKey())) {
                    priceView.setText(getString(R.string.price_per_week, entry.getValue().getPriceText()));
                } else {
                    priceView.setText(entry.getValue().getPriceText());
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
        return "DialogStyleStore";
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
        // Visibility and alpha are reset before each showing, so a repeated notice appears at full
        // strength.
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
        setContentView(R.layout.activity_hints_store);
        rewardNotifyView = findViewById(R.id.reward_notify);
        // The weekly, unlimited and pack labels sit inside their rows and are found through them;
        // the remove-ads label is found directly on the screen.
        priceViews.put("4.99usd_week", findViewById(R.id.week).findViewById(R.id.week_price));
        // Two product ids come from PlanInitializer rather than literals, and the same call keys
        // both the label here and the bound row below.
        priceViews.put(PlanInitializer.Companion.getUnlimitedHintsSku(), findViewById(R.id.hint_unlimited).findViewById(R.id.hint_unlimited_price));
        priceViews.put("5.99usd_50hints", findViewById(R.id.hint_50).findViewById(R.id.hint_50_price));
        priceViews.put("1.99usd_12hints", findViewById(R.id.hint_12).findViewById(R.id.hint_12_price));
        priceViews.put(PlanInitializer.Companion.getRemoveAdsSku(), findViewById(R.id.tv_remove_ad_price));
        findViewById(R.id.close).setOnClickListener(new ClickDispatcher(this, 12));
        findViewById(R.id.tv_terms_of_service).setOnClickListener(new ClickDispatcher2(this, 9));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new ViewClickHandler2(this, 5));
        // The remove-ads row takes its click from a dispatcher rather than bindPurchaseView, while
        // priceListener still fills its price label.
        findViewById(R.id.cl_remove_ad_container).setOnClickListener(new ClickDispatcher4(this, 9));
        // The weekly plan binds as a "subs" product and the hint packs as "inapp"; the ad hint row
        // binds with no product id or type.
        bindPurchaseView(findViewById(R.id.week), "4.99usd_week", "subs", null);
        bindPurchaseView(findViewById(R.id.hint_unlimited), PlanInitializer.Companion.getUnlimitedHintsSku(), "inapp", null);
        bindPurchaseView(findViewById(R.id.hint_50), "5.99usd_50hints", "inapp", null);
        bindPurchaseView(findViewById(R.id.hint_12), "1.99usd_12hints", "inapp", null);
        bindPurchaseView(findViewById(R.id.ad_hint), null, null, null);
    }
}
