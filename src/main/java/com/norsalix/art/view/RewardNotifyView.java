/*
 * Text view for a "+N" reward notice with a timer. setOnRewardListener restarts a single delayed
 * callback that, after SHOW_DURATION, runs whichever listener is set at that moment. showNotify is
 * the usual entry: it makes the view visible and starts that timer. fadeOut animates the alpha
 * away, and detaching from the window cancels any pending callback.
 */
package com.norsalix.art.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "+N hints" notice shown after a reward. Once it has been on screen for
 * {@link #SHOW_DURATION} ms the reward listener runs (the screens use it to fade the notice out).
 */
public class RewardNotifyView extends AppCompatTextView {

    public static final long SHOW_DURATION = 2000L;

    /**
     * Read only when notifyDone runs, so a replaced listener is the one that fires.
     */
    private Runnable rewardListener;

    /**
     * One fixed runnable, so removeCallbacks can find and cancel the posted callback.
     */
    private final Runnable notifyDone = new Runnable() {
        @Override
        public void run() {
            // Copied to a local so the null check and the call use the same listener.
            Runnable listener = rewardListener;
            if (listener != null) {
                listener.run();
            }
        }
    };

    public RewardNotifyView(Context context) {
        this(context, null);
    }

    public RewardNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public final void setNotifyCount(int count) {
        // A count of 3 shows "+3". Negative counts are not treated specially.
        setText("+" + count);
    }

    /** Sets the listener run when the notice has been shown long enough, and starts the count. */
    public final void setOnRewardListener(Runnable listener) {
        rewardListener = listener;
        // Cancels an earlier pending callback, so only one fires. Calling this twice a second
        // apart runs the listener once, 2000 ms after the second call.
        removeCallbacks(notifyDone);
        postDelayed(notifyDone, SHOW_DURATION);
    }

    public final void showNotify(Runnable listener) {
        setVisibility(VISIBLE);
        setOnRewardListener(listener);
    }

    /** Hides the notice: at once when it has no width, else by fading it out over 500 ms. */
    public final void fadeOut() {
        // A width of zero means the view has not been laid out, so there is nothing visible to
        // animate.
        if (getWidth() == 0) {
            setVisibility(GONE);
            return;
        }
        // The animation runs from the current alpha down to 0.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f));
        animator.setRepeatCount(0);
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending callback so the listener does not run after the view has left the
        // window.
        removeCallbacks(notifyDone);
        super.onDetachedFromWindow();
    }
}
