/*
 * Non-cancelable popup for returning users with a close icon and a main button. Each gets its own
 * click handler holding this dialog, and every view creation logs "Reward_Pop_Show".
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickDispatcher5;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WelcomeOldUserDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made non-cancelable in onCreate rather than in a factory, so every instance, however it
        // is created, ignores back press and outside taps.
        setCancelable(false);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_welcome_old_user_layout, container);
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
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // These lookups are not null-checked, so the layout must contain iv_close and tv_button or
        // binding throws a NullPointerException.
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher3(this, 16));
        view.findViewById(R.id.tv_button).setOnClickListener(new ClickDispatcher5(this, 14));
        // This runs on each view creation, so a dialog rebuilt after a configuration change logs
        // the event again.
        AnalyticsTracker.Logger.logMessage(AnalyticsTracker.INSTANCE, "Reward_Pop_Show");
    }
}
