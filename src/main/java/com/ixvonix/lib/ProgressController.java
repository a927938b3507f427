/*
 * Construction only sets up the bar and the timer. Nothing runs until start is called, and
 * bindSkip hands the controller to a click handler.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import org.jetbrains.annotations.Nullable;

/**
 * Fills a progress bar over a duration, then runs the action; a tap on the bar's skip view
 * cancels the countdown (the action does not run).
 */
public final class ProgressController {
    public final ProgressBar progressBar;
    public final CountDownTimer timer;

    public ProgressController(ProgressBar progressBar, long durationMillis, @Nullable Runnable onDone) {
        this.progressBar = progressBar;
        // The bar's max is the duration in ms, so the progress value counts elapsed ms.
        progressBar.setMax((int) durationMillis);
        this.timer = new CountDownTimer(durationMillis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, a 3000 ms run with 2400 ms left shows 600 of 3000.
                progressBar.setProgress((int) (durationMillis - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The last tick can land short of the end, so the bar is filled explicitly before
                // onDone runs.
                progressBar.setProgress((int) durationMillis);
                if (onDone != null) {
                    onDone.run();
                }
            }
        };
    }

    public final void start() {
        timer.start();
    }

    /** Lets the view cancel the countdown when tapped. */
    public final void bindSkip(android.view.View skipView) {
        skipView.setOnClickListener(new ViewClickHandler2(this, 16));
    }
}
