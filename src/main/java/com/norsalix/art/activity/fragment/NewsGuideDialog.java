/*
 * Builds the guide in code: the news guide text above a button labelled news_guide_button, in a
 * vertical LinearLayout padded by 16 dp. The public listener field is never assigned in this
 * class, so it stays null unless the code that shows the dialog sets it.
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

/** The news page guide: its button goes to the news (ClickDispatcher6 kind 2 tells the listener and closes it). */
public class NewsGuideDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    public com.ixvonix.lib.GuideListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated by the cast: density 3.0 gives 48, and 1.75 gives 28.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.news_guide_text);
        root.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(R.string.news_guide_button);
        button.setOnClickListener(new ClickDispatcher6(this, 2));
        root.addView(button);
        return root;
    }
}
