/*
 * The whole view acts as the offer's button, and a click is forwarded to the Listener. A hidden,
 * centred spinner is added in code and shown by showLoading. setShowing and w control the offer's
 * visibility; setButtonEnabled and reset control whether it can be tapped and how bright it is.
 * These calls are independent, so callers combine them, for example showLoading(true) with
 * setButtonEnabled(false) while an ad loads.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The library's "watch an ad to double your hints" offer. A tap asks the listener to show the ad;
 * while the ad loads a spinner shows and the button can be disabled.
 */
public class LibraryDoubleHintsView extends FrameLayout {

    public interface Listener {
        void onDoubleHintsClicked();
    }

    private final ProgressBar loadingView;
    /**
     * Null until setListener is called; taps made before then do nothing.
     */
    private Listener listener;

    public LibraryDoubleHintsView(Context context) {
        this(context, null);
    }

    public LibraryDoubleHintsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryDoubleHintsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        loadingView.setIndeterminate(true);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Setting a click listener also makes the view clickable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so replacing it with setListener takes
                // effect for the next tap.
                if (listener != null) {
                    listener.onDoubleHintsClicked();
                }
            }
        });
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows or hides the offer. */
    public final void setShowing(boolean showing) {
        setVisibility(showing ? VISIBLE : GONE);
    }

    /** Hides the offer once its time on screen is over. */
    public final void w() {
        setShowing(false);
    }

    public final void showLoading(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
    }

    public final void setButtonEnabled(boolean enabled) {
        // A disabled view does not perform clicks on touch, so the listener is not called while
        // the button is disabled.
        setEnabled(enabled);
        // Alpha applies to the whole view, so the spinner is dimmed along with the rest of the
        // offer.
        setAlpha(enabled ? 1.0F : 0.5F);
    }

    /** Back to the idle offer: no spinner, button enabled. */
    public final void reset() {
        // Leaves visibility untouched; an offer hidden by setShowing(false) or w stays hidden.
        showLoading(false);
        setButtonEnabled(true);
    }
}
