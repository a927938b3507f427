/*
 * Sells the event props pack from one screen. initContent inflates the layout, takes the
 * activity-scoped RemoveAdsViewModel and wires the pack, privacy and close views. priceListener
 * writes the pack's formatted price into its label whenever a price map arrives. PurchaseCallback
 * ties a purchase to the pack view: building one locks the view, and invoking it with the outcome
 * unlocks it and, for a successful buy opened with "immediate_result", closes the screen with
 * RESULT_OK. propsView and propsPrice stay null until initContent runs, so every use of them
 * checks for null.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.EventStoreClickListener;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.norsalix.art.view.EventStorePropsView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The event store: the card props pack of the events, bought in one tap, and the privacy link.
 * While a purchase of the pack is under way the pack is locked.
 */
public class EventStoreActivity extends BasePromotionActivity {
    /** The product id of the props pack. */
    public static final String PROPS_SKU = "6.99_50000cardprops";

    /**
     * Null until initContent, which takes it from a ViewModelProvider scoped to this activity.
     */
    public RemoveAdsViewModel billingViewModel;
    @Nullable
    public EventStorePropsView propsView;
    @Nullable
    public TextView propsPrice;

    @NotNull
    public final PriceCallback priceListener = new PriceCallback() {
        @Override
        public void onProductsLoaded(@NotNull HashMap<String, ProductPrice> priceMap) {
            // Only the pack's own id is read; a map without it leaves the label as the layout set
            // it.
            ProductPrice price = priceMap.get(PROPS_SKU);
            if (price != null && propsPrice != null) {
                // The label text and the formatted price are joined by two spaces, and each later
                // map overwrites the whole text.
                propsPrice.setText(getString(R.string.event_store_props) + "  " + price.getFormattedPrice());
            }
        }
    };

    @Nullable
    @Override
    public PriceCallback getProductsCallback() {
        // Always the same listener instance, created with the activity, so it can be handed out
        // before initContent has found the price label; the listener checks the label for null
        // itself.
        return priceListener;
    }

    @NotNull
    @Override
    public String getScreenName() {
        return "EventStore";
    }

    @Nullable
    @Override
    public String getFromSource() {
        Intent intent = getIntent();
        // Null when there is no intent or no "from" extra.
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @Override
    public void onRewardResult(int hintAmount) {
    }

    @Override
    public void initContent() {
        setContentView(R.layout.activity_event_store);
        billingViewModel = new ViewModelProvider(this).get(RemoveAdsViewModel.class);
        propsView = findViewById(R.id.event_store_props);
        propsPrice = findViewById(R.id.tv_event_store_props_price);
        // The pack and the privacy link share one listener class and differ only in the kind
        // passed, 1 and 0.
        propsView.setOnClickListener(new EventStoreClickListener(this, 1));
        findViewById(R.id.tv_event_store_privacy_policy).setOnClickListener(new EventStoreClickListener(this, 0));
        // Close logs the cancel, then ends the screen without setting a result, so the opener gets
        // RESULT_CANCELED.
        findViewById(R.id.tv_event_store_close).setOnClickListener(v -> {
            logCancelClick();
            finish();
        });
    }

    /**
     * Told how a purchase of the props pack ended: the pack is locked until then, and a bought pack
     * ends the store with RESULT_OK (-1) when the caller asked for an immediate result.
     */
    public static final class PurchaseCallback extends ComposeLambdaBase implements Function1 {
        public final EventStoreActivity activity;

        public PurchaseCallback(EventStoreActivity activity) {
            super(1);
            this.activity = activity;
            // Locking in the constructor means the pack is locked as soon as the callback exists,
            // before any purchase result can arrive; a null view (before initContent) is skipped.
            if (activity.propsView != null) {
                activity.propsView.setLocked(true);
            }
        }

        @Override
        public Object invoke(Object purchased) {
            // The unlock runs for every outcome, so a failed or cancelled purchase frees the pack
            // again.
            if (activity.propsView != null) {
                activity.propsView.setLocked(false);
            }
            // Only Boolean.TRUE counts as bought: false, null or any other object leaves the store
            // open, and so does a purchase made without the "immediate_result" extra, which
            // defaults to false.
            if (Boolean.TRUE.equals(purchased) && activity.getIntent().getBooleanExtra("immediate_result", false)) {
                // -1 is Activity.RESULT_OK; the opener gets no data intent.
                activity.setResult(-1);
                activity.finish();
            }
            return Unit.INSTANCE;
        }
    }
}
