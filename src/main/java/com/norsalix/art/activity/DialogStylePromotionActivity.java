/*
 * Shows a subscription offer in dialog style on top of the base promotion activity. initContent
 * inflates the layout, posts a step onto the title view and wires the close button through a
 * dispatcher. getFromSource reports where the screen was opened from.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.widget.TextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActionRunnable;
import com.ixvonix.lib.ClickDispatcher2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The subscription offer in the dialog style: the plans under a gradient title (ActionRunnable
 * code 7) and a close button (ClickDispatcher2 code 8) that logs the cancel and closes.
 */
public final class DialogStylePromotionActivity extends BasePromotionActivity {
    public static final int WINDOW_FLAG = 0;

    public TextView tvTopTitle;

    @Nullable
    @Override
    public PriceCallback getProductsCallback() {
        return null;
    }

    @NotNull
    @Override
    public String getScreenName() {
        return "DialogStylePromotion";
    }

    @Nullable
    @Override
    public String getFromSource() {
        Intent intent = getIntent();
        // Null when the screen was started without a "from" extra.
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @Override
    public void onRewardResult(int hintAmount) {
    }

    @Override
    public void initContent() {
        setContentView(R.layout.activity_halloween_promotion);
        tvTopTitle = findViewById(R.id.tv_top_title);
        // View.post delays the step until the title is attached and has been through its first
        // layout pass.
        tvTopTitle.post(new ActionRunnable(this, 7));
        findViewById(R.id.iv_close_btn).setOnClickListener(new ClickDispatcher2(this, 8));
    }

    /** Logs the close as a cancel of the offer. */
    public void handleClose() {
        logCancelClick();
    }
}
