/*
 * Builds its notice view in code instead of from a layout. It is a vertical LinearLayout with 16
 * dp padding that holds the notice text and an OK button bound to a ClickDispatcher6.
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

/** A notice that the app will send notifications; its button closes it (ClickDispatcher6 kind 8). */
public class ReceiveNotificationDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels using the screen density and truncates the result; at density
        // 2.75 this gives 44 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.receive_notification_text);
        root.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(android.R.string.ok);
        button.setOnClickListener(new ClickDispatcher6(this, 8));
        root.addView(button);
        return root;
    }
}
