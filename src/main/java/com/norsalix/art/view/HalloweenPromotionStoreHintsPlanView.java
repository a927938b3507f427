/*
 * A vertical LinearLayout whose constructor adds the title TextView. An inflating layout adds its
 * own children only after the constructor has run, so the title is always the first child and sits
 * above them.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One plan (hint pack, ad-free, ...) of the Halloween store: a title above the children its
 * layout gives it (price button, sale badge, original price).
 */
public class HalloweenPromotionStoreHintsPlanView extends LinearLayout {

    public final TextView titleView;

    public HalloweenPromotionStoreHintsPlanView(Context context) {
        this(context, null);
    }

    public HalloweenPromotionStoreHintsPlanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalloweenPromotionStoreHintsPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Colours the title with the given colour resource. */
    public final void setTitleTextColor(int colorRes) {
        // The argument is a colour resource id that ContextCompat.getColor resolves through this
        // view's context. Passing a raw ARGB value instead makes the resource lookup throw
        // Resources.NotFoundException.
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
