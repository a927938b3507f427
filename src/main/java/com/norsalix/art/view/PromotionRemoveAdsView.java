package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "remove ads" offer of the promotion screens: the price, and the original price struck
 * through. createStateObserver(RemoveAdsViewModel) waits for the RemoveAdsViewModel class.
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
        setGravity(Gravity.CENTER_VERTICAL);
        priceView = new TextView(context);
        originalPriceView = new TextView(context);
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setVisibility(GONE);
        addView(priceView);
        addView(originalPriceView);
    }

    public final void setPrice(String price) {
        priceView.setText(price);
    }

    public final void setOriginalPrice(String price) {
        originalPriceView.setText(price);
        originalPriceView.setVisibility(price == null || price.isEmpty() ? GONE : VISIBLE);
    }
}
