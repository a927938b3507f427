/*
 * Builds the gift dialog entirely in code: a vertical LinearLayout holds a text, a download button
 * and a close button. Nothing is inflated from XML, so the order of the addView calls fixes the
 * order on screen. Each button gets a handler that holds this fragment, with kind 19 for download
 * and kind 23 for close. The public listener field is the hook a caller sets before the dialog is
 * shown.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.ViewClickHandler2;

/**
 * The gift of the finished constellations event: its download button tells the listener
 * (ViewClickHandler2 kind 19), its close button closes it (ClickDispatcher4 kind 23).
 */
public class ConstellationsFinishDialog extends BaseDialogFragment {
    public static final int defaultValue = 0;

    /** Told when the gift is taken (download). */
    public interface ConstellationsFinishListener {
        void onConfirm();
    }

    /**
     * The listener is a public field with no default and is null until a caller assigns it.
     */
    public ConstellationsFinishListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view uses the inflater's context, so the views take the dialog's theme.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels and truncates. For example, a density of 1.5 gives 24 px, and
        // 2.0 gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.constellations_finish_text);
        root.addView(text);
        Button download = new Button(inflater.getContext());
        download.setText(R.string.constellations_finish_download);
        download.setOnClickListener(new ViewClickHandler2(this, 19));
        root.addView(download);
        Button close = new Button(inflater.getContext());
        // The close button uses the platform's own cancel text.
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new ClickDispatcher4(this, 23));
        root.addView(close);
        return root;
    }
}
