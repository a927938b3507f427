/*
 * Builds its view in code instead of inflating a layout: a vertical LinearLayout with the guide
 * text above an OK button. Its look therefore comes only from the padding and the default widget
 * styles.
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
import com.ixvonix.lib.ClickDispatcher5;

/** Shows how a long press collects a picture; its button closes it (ClickDispatcher5 kind 5). */
public class LongPressGuideDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels: at density 2.625 that is 42, and at 1.5 it is 24. The int cast
        // drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.long_press_guide_text);
        root.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(android.R.string.ok);
        button.setOnClickListener(new ClickDispatcher5(this, 5));
        root.addView(button);
        return root;
    }
}
