/*
 * Builds a small vertical dialog body in code, with no layout file: the share text and an OK
 * button. The button's click goes to ClickDispatcher5, which is handed the dialog itself.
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

/** Tells that the finished picture was shared; its button closes it (ClickDispatcher5 kind 2). */
public class TaskShareDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The padding is 16 dp turned into pixels. At a density of 2.0 that is 32 px on every
        // side, and at 3.0 it is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.task_share_text);
        root.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(android.R.string.ok);
        // The dispatcher gets the dialog and kind 2. The button itself does nothing more than
        // forward the click.
        button.setOnClickListener(new ClickDispatcher5(this, 2));
        root.addView(button);
        return root;
    }
}
