/*
 * Makes a view draggable vertically within the screen. On press, it records the grab offset in
 * `fragment.animationScale` and the start Y, resets the largest distance moved, and cancels the
 * float animator. On move, it places the view at a clamped Y and tracks the largest distance from
 * the start. On release, it animates the coupon button 50 px down from its current translation.
 * The touch is consumed only after a drag of more than 60 px, so a short tap is left for other
 * handling.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.activity.fragment.EventFragment;

public final class DragTouchListener implements View.OnTouchListener
{
    public final EventFragment fragment;

    /**
     * These mutable holders keep their values between the separate touch events of one gesture.
     */
    public final FloatHolder viewStartY;

    public final FloatHolder viewMoveMaxY;

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        EventFragment fragment = this.fragment;
        FloatHolder viewStartY = this.viewStartY;
        FloatHolder viewMoveMaxY = this.viewMoveMaxY;
        KotlinChecks.checkNotNullParameter(fragment, "this$0");
        KotlinChecks.checkNotNullParameter(viewStartY, "$viewStartY");
        KotlinChecks.checkNotNullParameter(viewMoveMaxY, "$viewMoveMaxY");
        int action = event.getAction();
        // The action codes are `MotionEvent`'s `ACTION_DOWN` (0), `ACTION_UP` (1) and
        // `ACTION_MOVE` (2). Any other action, such as cancel, changes nothing.
        if (action != 0)
        {
            if (action != 1)
            {
                if (action == 2)
                {
                    // Subtracting the grab offset keeps the finger on the same spot of the view.
                    // For example, a view at y 400 grabbed at raw Y 450 has an offset of 50, so a
                    // move to 700 places it at 650.
                    float newY = event.getRawY() - fragment.animationScale;
                    // The upper bound keeps the view's bottom on screen. For example, with a
                    // screen height of 2000 and a view height of 200, a newY of 1900 becomes 1800
                    // and -30 becomes 0.
                    int maxY = fragment.getResources().getDisplayMetrics().heightPixels - v.getHeight();
                    Number clampedY;
                    if (newY < 0.0F)
                    {
                        clampedY = 0.0F;
                    }
                    else if (newY > maxY)
                    {
                        clampedY = maxY;
                    }
                    else
                    {
                        clampedY = newY;
                    }

                    // Keeps the largest distance seen. In the example above, a start of 400 and a
                    // position of 650 give 250, which is over 60, so the touch is consumed.
                    if (Math.abs(viewStartY.value - clampedY.floatValue()) >= viewMoveMaxY.value)
                    {
                        viewMoveMaxY.value = Math.abs(viewStartY.value - clampedY.floatValue());
                    }

                    v.setY(clampedY.floatValue());
                }
            }
            else
            {
                ObjectAnimator animator = fragment.getFloatAnimator();
                float[] values = new float[2];
                View button = fragment.buyCouponFloatButtonIV;
                if (button == null)
                {
                    KotlinChecks.throwUninitializedPropertyAccessException("buyCouponFloatButtonIV");
                    throw null;
                }

                values[0] = button.getTranslationY();
                button = fragment.buyCouponFloatButtonIV;
                if (button == null)
                {
                    KotlinChecks.throwUninitializedPropertyAccessException("buyCouponFloatButtonIV");
                    throw null;
                }

                // The animation runs from the button's current translation to 50 px below it. The
                // animated target is the fragment's button, not necessarily `v`.
                values[1] = button.getTranslationY() + 50.0F;
                animator.setFloatValues(values);
                fragment.getFloatAnimator().start();
            }
        }
        else
        {
            fragment.animationScale = event.getRawY() - v.getY();
            viewStartY.value = v.getY();
            // Resetting to 0 on each press means every new gesture starts unconsumed.
            viewMoveMaxY.value = 0.0F;
            fragment.getFloatAnimator().cancel();
        }

        // Consume the event once the view was dragged far enough
        return viewMoveMaxY.value > 60.0F;
    }

    public DragTouchListener(EventFragment fragment, FloatHolder viewStartY, FloatHolder viewMoveMaxY)
    {
        this.fragment = fragment;
        this.viewStartY = viewStartY;
        this.viewMoveMaxY = viewMoveMaxY;
    }
}
