/*
 * Horizontal row for the remove-ads offer: a current price followed by a crossed-out original
 * price. Callers fill the two texts through setPrice and setOriginalPrice. They hand the observer
 * from createStateObserver to the remove-ads state so the whole row hides itself once ads are
 * removed.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.RemoveAdsViewModel;

/**
 * The "remove ads" offer of the promotion screens: the price, and the original price struck
 * through. Once the user owns remove-ads, the offer is hidden.
 */
public class PromotionRemoveAdsView extends LinearLayout {

    public final TextView priceView;
    public final TextView originalPriceView;

    public PromotionRemoveAdsView(Context context) {
        this(context, null);
    }

    public PromotionRemoveAdsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionRemoveAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinearLayout is horizontal by default, so the two prices sit side by side and are
        // centred vertically.
        setGravity(Gravity.CENTER_VERTICAL);
        priceView = new TextView(context);
        originalPriceView = new TextView(context);
        // The strike flag is OR-ed in so the paint flags already set are kept.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Stays hidden until setOriginalPrice receives a non-empty text.
        originalPriceView.setVisibility(GONE);
        addView(priceView);
        addView(originalPriceView);
    }

    public final void setPrice(String price) {
        priceView.setText(price);
    }

    public final void setOriginalPrice(String price) {
        originalPriceView.setText(price);
        // A null or empty price hides the struck-through text, so no empty gap is left beside the
        // current price.
        originalPriceView.setVisibility(price == null || price.isEmpty() ? GONE : VISIBLE);
    }

    /** Follows the remove-ads state of the view model: the offer shows only while it isn't owned. */
    public final Observer<Boolean> createStateObserver(RemoveAdsViewModel viewModel) {
        // A null value counts as not owned, because Boolean.TRUE.equals(null) is false. The offer
        // therefore stays visible until the value is true.
        return removed -> setVisibility(Boolean.TRUE.equals(removed) ? GONE : VISIBLE);
    }
}
