/*
 * Builds the share window in code instead of from a layout: a vertical LinearLayout with one line
 * of text and a cancel button, padded on all sides. The button's click goes to ClickDispatcher6
 * together with this fragment. listener is the public hook for the window's outcomes.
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
import com.ixvonix.lib.ClickDispatcher6;

/** The share window; its cancel button tells the listener and closes it (ClickDispatcher6 kind 10). */
public class ShareWindowDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /** Told when the share window is cancelled. */
    public interface ShareWindowListener {
        void onCancel();

        /** Told when the user chose to restart the picture. */
        void onDialogConfirmed();
    }

    /**
     * Set by whoever shows the window; it stays null until then.
     */
    public ShareWindowListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels and truncated. At density 2.625 this gives 42 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.share_window_text);
        root.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(android.R.string.cancel);
        button.setOnClickListener(new ClickDispatcher6(this, 10));
        root.addView(button);
        return root;
    }
}
