/*
 * A dialog fragment that inflates the network-error layout and styles its window. It wires a
 * cancel icon and a try-again area to click handlers built with this dialog, and logs a
 * load-window analytics event when the view is created. The nullable listener offers cancel and
 * retry callbacks for a host to set.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickDispatcher6;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkErrorDialog extends BaseDialogFragment {
    @Nullable
    public NetworkErrorListener listener;
    public View tryAgainLayout;

    /**
     * A host implements these to learn whether the user dismissed the dialog or asked to retry.
     * The listener field may stay null.
     */
    public interface NetworkErrorListener {
        void onCancel();

        void onRetry();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDialog is inherited and runs during creation, before onCreateView builds any view.
        initDialog();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_network_error, container);
        Dialog dialog = getDialog();
        // The dialog and its window may be null, for example when the fragment is not shown as a
        // dialog. Window setup is then skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.iv_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_cancel)");
        ((AppCompatImageView) findViewById).setOnClickListener(new MonthlyPlanClickListener(NetworkErrorDialog.this, 3));
        View findViewById2 = view.findViewById(R.id.fl_try_again);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.fl_try_again)");
        // tryAgainLayout keeps the try-again view reachable after onViewCreated, so other code can
        // work with it later.
        tryAgainLayout = findViewById2;
        findViewById2.setOnClickListener(new ClickDispatcher6(NetworkErrorDialog.this, 1));
        AnalyticsTracker.EventLogger.logSimpleEvent(AnalyticsTracker.logger, "PaintingTaskActivity_LoadWindow_onCreate");
    }
}
