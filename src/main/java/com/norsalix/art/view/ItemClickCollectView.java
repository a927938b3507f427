/*
 * A LottieAnimationView that adds three short controls around cancelAnimation, setProgress and
 * playAnimation. The animation asset and the view's placement come from the layout and the
 * callers.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The "collected" animation played where an item was tapped. Callers place it, make it visible,
 * then call {@link #h()} and {@link #g()}; {@link #c()} stops it once hidden.
 */
public class ItemClickCollectView extends LottieAnimationView {

    public ItemClickCollectView(Context context) {
        super(context);
    }

    public ItemClickCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemClickCollectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stops any run still going and rewinds to the first frame. */
    public final void h() {
        cancelAnimation();
        // Without the rewind, a following g would resume from the frame where the last run
        // stopped.
        setProgress(0.0F);
    }

    /** Stops the animation once the view has been hidden. */
    public final void c() {
        // Unlike h, this keeps the current frame rather than rewinding.
        cancelAnimation();
    }

    /** Plays the animation from where it stands. */
    public final void g() {
        playAnimation();
    }
}
