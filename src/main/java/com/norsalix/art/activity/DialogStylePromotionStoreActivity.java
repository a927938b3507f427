package com.norsalix.art.activity;

import android.content.Intent;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.PlanInitializer;
import com.ixvonix.lib.ViewClickHandler2;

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

    @Nullable
    @Override
    public PriceCallback getProductsCallback() {
        return null;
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

    @Override
    public void onRewardResult(int hintAmount) {
    }

    @Override
    public void initContent() {
        setContentView(R.layout.activity_hints_store);
        findViewById(R.id.close).setOnClickListener(new ClickDispatcher(this, 12));
        findViewById(R.id.tv_terms_of_service).setOnClickListener(new ClickDispatcher2(this, 9));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new ViewClickHandler2(this, 5));
        findViewById(R.id.cl_remove_ad_container).setOnClickListener(new ClickDispatcher4(this, 9));
        bindPurchaseView(findViewById(R.id.week), "4.99usd_week", "subs", null);
        bindPurchaseView(findViewById(R.id.hint_unlimited), PlanInitializer.Companion.getUnlimitedHintsSku(), "inapp", null);
        bindPurchaseView(findViewById(R.id.hint_50), "5.99usd_50hints", "inapp", null);
        bindPurchaseView(findViewById(R.id.hint_12), "1.99usd_12hints", "inapp", null);
        bindPurchaseView(findViewById(R.id.ad_hint), null, null, null);
    }
}
