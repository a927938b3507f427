/*
 * Builds its view in code with no layout file: a vertical column holding a text and a button,
 * padded on every side. The button's click goes to a ClickDispatcher5 made with this dialog and
 * kind 9. The public callback field is never assigned here, so the code that shows the dialog has
 * to set it.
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
import com.ixvonix.lib.AdCallback;

/** Offers today's picture for a rewarded ad; its button tells the callback (ClickDispatcher5 kind 9). */
public class DailyAdDialog extends BaseDialogFragment {
    public AdCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp turned into pixels by the screen density and cut to an int. At density 2.75 this
        // gives 44 pixels on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.daily_ad_text);
        root.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(R.string.daily_ad_button);
        button.setOnClickListener(new ClickDispatcher5(this, 9));
        root.addView(button);
        return root;
    }
}
