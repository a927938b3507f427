/*
 * Builds its layout in code: a five-star bar in whole steps above an OK button, inside an
 * AlertDialog kept in dialog. The chosen stars are stored in starCount, and the button's click
 * goes to ClickDispatcher5 with this dialog and kind 15.
 */
package com.ixvonix.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Asks the user to rate the app with stars. Submitting opens the store page for five stars and the
 * feedback screen otherwise (ClickDispatcher5 kind 15). reasonExtra tells why it was shown: 1 on
 * the second app start, 2 after finishing a picture, 3 from the settings.
 */
public final class RatingDialog {
    /** Told that the rating dialog was answered. */
    public interface Listener {
    }

    public final int reasonExtra;
    public Listener listener;
    /**
     * Stays 0 until the bar changes.
     */
    public int starCount;
    public Dialog dialog;

    public RatingDialog(int reasonExtra, Listener listener) {
        this.reasonExtra = reasonExtra;
        this.listener = listener;
    }

    public void show(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        // The int cast is exact because the step size is 1, so a rating of 4.0 becomes 4.
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> starCount = (int) rating);
        root.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(new ClickDispatcher5(this, 15));
        root.addView(submit);
        // Each show builds a new dialog and replaces the field, so only the last one is kept.
        dialog = new AlertDialog.Builder(context).setView(root).create();
        dialog.show();
    }
}
