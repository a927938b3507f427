/*
 * A horizontal LinearLayout that builds two TextViews in code, one for the hint count and one for
 * the picture count. Each setter writes its count as decimal text into its own view.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The Halloween colouring challenge banner: how many hints have been won and how many pictures
 * finished so far.
 */
public class HalloweenColorTaskBannerView extends LinearLayout {

    public final TextView hintCountView;
    public final TextView picsCountView;

    public HalloweenColorTaskBannerView(Context context) {
        this(context, null);
    }

    public HalloweenColorTaskBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalloweenColorTaskBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centres both counters vertically within the banner's height.
        setGravity(Gravity.CENTER_VERTICAL);
        hintCountView = new TextView(context);
        picsCountView = new TextView(context);
        // A width of 0 with weight 1 for each child splits the banner's width evenly between the
        // two counters, whatever the length of their text.
        addView(hintCountView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        addView(picsCountView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    }

    public final void setHintCount(int count) {
        hintCountView.setText(String.valueOf(count));
    }

    public final void setPicsCount(int count) {
        picsCountView.setText(String.valueOf(count));
    }
}
