/*
 * Shows a dialog that grants hint rewards. Factory.newInstance packs the count, event name and
 * description into the arguments. onViewCreated reads them back and dismisses at once when the
 * count is not positive. Otherwise it grants hints and logs an event on first creation, fills in
 * the description and count text, and sets up the close button.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.ClickUtils;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.PairValue;
import com.ixvonix.lib.StringUtils;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardDialog extends BaseDialogFragment {

    public static final int DEFAULT_STYLE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it is called here
        // ahead of initDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_apk_reward_layout, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        int rewardCount = 0;
        if (arguments != null) {
            // A missing key reads as 0, so it is handled the same way as a missing bundle.
            rewardCount = arguments.getInt("rewardCount");
        }

        // A zero or negative count closes the dialog without granting, logging or binding any
        // view; for example, a rewardCount of 0 or -2 returns here.
        if (rewardCount <= 0) {
            dismissAllowingStateLoss();
            return;
        }

        // Hints are granted when the view is first built, not when the user closes the dialog, so
        // granting does not depend on user action.
        if (savedInstanceState == null) {
            HintManager.INSTANCE.grantRewardHints(rewardCount);
        }

        String eventName = null;
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            eventName = bundle2.getString("eventName");
        }

        // A null or blank name falls back to the default event name.
        if (eventName == null
                || StringUtils.isBlank(eventName)) {
            eventName = "DiversionBanner_RewardsSent";
        }

        // Like the grant above, the event is skipped when the dialog is restored from saved state,
        // so a recreated dialog neither grants nor logs a second time.
        if (savedInstanceState == null) {
            AnalyticsTracker.INSTANCE.logEvent(BundleKt.bundleOf(
                    new kotlin.Pair<>("type", "hint"),
                    new kotlin.Pair<>("count", rewardCount)),
                    eventName);
        }

        String desc = null;

        TextView tvRewardDesc = view.findViewById(R.id.tv_desc);
        TextView tvRewardCount = view.findViewById(R.id.tv_count);
        View ivClose = view.findViewById(R.id.iv_close);

        Bundle bundle3 = getArguments();
        if(bundle3 != null) {
            desc = bundle3.getString("description");
        }

        // Without a non-blank description, the layout's own text is kept.
        if(desc != null && !StringUtils.isBlank(desc)) {
            tvRewardDesc.setText(desc);
        }

        // Closing only dismisses the dialog, because the hints were already granted when the view
        // was built.
        ClickUtils.setOnClickAction(ivClose, new Function1() {
            @Override
            public Object invoke(Object o) {
                RewardDialog.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        });

        if (tvRewardCount != null) {
            // A count of 3 is shown as x3.
            tvRewardCount.setText("x" + rewardCount);
        }
    }

    public static final class Factory {
        @NotNull
        public static RewardDialog newInstance(
                int rewardCount,
                @Nullable String eventName,
                @Nullable String desc) {
            RewardDialog dialog = new RewardDialog();
            // Back presses and outside touches do not dismiss the dialog.
            dialog.setCancelable(false);

            Bundle bundle = new Bundle();
            bundle.putInt("rewardCount", rewardCount);
            // A null eventName or description is stored as-is and handled by the fallbacks in
            // onViewCreated.
            bundle.putString("eventName", eventName);
            bundle.putString("description", desc);

            dialog.setArguments(bundle);

            return dialog;
        }
    }
}
