/*
 * Adds to CardView only a public Callback field, null until a caller sets it; the three
 * constructors pass straight through, so the card can be built in code or inflated with or without
 * a style.
 */
package com.norsalix.art.view.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** A card that asks its {@link Callback} to run its animation when it is tapped. */
public class AnimatedCardView extends CardView {

    public interface Callback {
        void onAnimate();
    }

    public Callback callback;

    public AnimatedCardView(Context context) {
        super(context);
    }

    public AnimatedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
