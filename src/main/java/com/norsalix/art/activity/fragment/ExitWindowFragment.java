/*
 * Exit confirmation dialog with three controls, each holding this dialog: cancel goes to a
 * ClickListener of kind 2, exit to a ViewClickHandler2 of kind 24, and the close icon to a
 * ClickDispatcher2 of kind 24. During onCreateView the window is set up through
 * CommonUtils.setupDialogWindow with EXIT_FLAG and 1. The listener is public, for the code that
 * shows the dialog to set.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickListener;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ViewClickHandler2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The painting screen's exit window: keep colouring, or exit (the listener is told). */
public final class ExitWindowFragment extends BaseDialogFragment {
    /**
     * Passed as the first argument of setupDialogWindow.
     */
    public static final int EXIT_FLAG = 0;
    public static final int defaultValue = 0;

    /** Told when the user confirms leaving the picture. */
    public interface ExitDetailConfirmListener {
        void onExitConfirmed();
    }

    @Nullable
    public ExitDetailConfirmListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists before onCreateView, so its window can be set up before inflation.
        // Without a dialog only the view is returned.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(EXIT_FLAG, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_exit_window, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new ClickListener(this, 2));
        view.findViewById(R.id.tv_exit).setOnClickListener(new ViewClickHandler2(this, 24));
        // Exit and close both use kind 24, but through different dispatcher classes.
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher2(this, 24));
    }
}
