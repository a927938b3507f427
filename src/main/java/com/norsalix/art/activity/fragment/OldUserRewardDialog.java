/*
 * Builds its view in code: a vertical LinearLayout padded by 16 dp, holding the reward text and an
 * OK button. It has no onCreate or window setup of its own.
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

/** The reward of a returning user, shown from the welcome dialog; its button closes it. */
public class OldUserRewardDialog extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.old_user_reward_text);
        root.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(android.R.string.ok);
        // dismissAllowingStateLoss closes it even if pressed after the activity saved its state,
        // where dismiss would throw.
        button.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(button);
        return root;
    }
}
