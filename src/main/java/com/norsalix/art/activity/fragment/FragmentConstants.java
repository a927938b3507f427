/*
 * Builds the privacy policy window in code rather than from a layout: a vertical column with the
 * notice text and an OK button, each wired to a click handler that receives this fragment. The
 * whole view tree is rebuilt on every onCreateView, so nothing is kept between creations.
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
import com.ixvonix.lib.ClickListener;

/**
 * The privacy policy window: the policy notice, which the user acknowledges with OK (ClickListener
 * kind 15 closes it and logs the click).
 */
public class FragmentConstants extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding converted to pixels. At density 2.0 this gives 32 px, and the int cast
        // drops any fraction, so density 1.5 gives 24.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView notice = new TextView(inflater.getContext());
        notice.setText(R.string.privacy_policy_notice);
        notice.setOnClickListener(new ClickDispatcher6(this, 6));
        root.addView(notice);
        Button ok = new Button(inflater.getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickListener(this, 15));
        root.addView(ok);
        return root;
    }
}
