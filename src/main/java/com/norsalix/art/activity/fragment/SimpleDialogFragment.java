/*
 * Shows a title and a message taken from the fragment arguments, built in code as a padded
 * vertical layout with a larger title, the message and an OK button. newInstance puts both texts
 * into the arguments Bundle, which the framework keeps when the fragment is recreated, so
 * onCreateView can read them again each time.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonix.lib.ClickListener;

/** A message ("extra_title", "extra_message") with an OK button that closes it (ClickListener kind 17). */
public class SimpleDialogFragment extends BaseDialogFragment {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_MESSAGE = "extra_message";

    /**
     * A null title or message is stored as it is and later shows as an empty TextView.
     */
    public static SimpleDialogFragment newInstance(String title, String message) {
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every onCreateView. A fragment built without newInstance has null arguments and
        // shows both texts empty.
        Bundle args = getArguments();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        // 18 sp, because setTextSize(float) takes scaled pixels.
        title.setTextSize(18f);
        title.setText(args != null ? args.getString(EXTRA_TITLE) : null);
        root.addView(title);
        TextView message = new TextView(inflater.getContext());
        message.setText(args != null ? args.getString(EXTRA_MESSAGE) : null);
        root.addView(message);
        Button ok = new Button(inflater.getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickListener(this, 17));
        root.addView(ok);
        return root;
    }
}
