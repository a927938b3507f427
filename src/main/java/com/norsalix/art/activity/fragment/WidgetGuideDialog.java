/*
 * Shows a guide dialog for adding a widget, with a close button and an add-widget button, in a
 * window set up by CommonUtils. Each time its view is created, it increments a stored show count
 * in preferences when an activity is present. It logs a show event every time.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.FragmentClickListener;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.PrefUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * widget指南弹窗
 */
public final class WidgetGuideDialog extends BaseDialogFragment {

    public static final int DEFAULT_LEVEL = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater,
                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated into the container, and the dialog's window is set up only when
        // both the dialog and its window exist.
        View view = inflater.inflate(R.layout.dialog_widget_event_guide, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupWindow(0x0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        // The view is cast without a null check, so the layout must contain iv_close, and
        // tv_add_widget below, or the listener call throws.
        View findViewById = view.findViewById(R.id.iv_close);
        ((AppCompatImageView) findViewById).setOnClickListener(new MonthlyPlanClickListener(this, 13));
        View findViewById2 = view.findViewById(R.id.tv_add_widget);
        ((AppCompatTextView) findViewById2).setOnClickListener(new FragmentClickListener(this, 16));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Reads the count with 0 passed as the fallback and writes it back plus one, so a
            // stored 2 becomes 3. Without an activity the count is not updated.
            int addWidgetGuideDialogShowCount = PrefUtils.getInt(activity, 0, "prefWidgetGuideDialogShowCount");
            PrefUtils.putInt(activity, addWidgetGuideDialogShowCount + 1, "prefWidgetGuideDialogShowCount");
        }
        // Logged on every view creation, even when no activity was available to update the count.
        AnalyticsTracker.AnalyticsEvent.logSimpleEvent(AnalyticsTracker.instance, "Widget_GuideDialog_Show");
    }

}
