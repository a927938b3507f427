/*
 * Dialog with one action button and a close icon. While the view is created, the window is set up
 * through CommonUtils.setupDialogWindow with 0 and 1. The button's click goes to a
 * ClickActionListener of kind 8 holding this dialog and its activity, and the close icon simply
 * dismisses the dialog.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.CommonUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A dialog of the debug builds only; its button must never be reached in a release build. */
public final class DebugOnlyDialog extends BaseDialogFragment {
    public static final String TAG = "DebugOnlyDialog";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A DialogFragment builds its dialog before onCreateView, so the window can be set up
        // here. The null checks skip the setup when the fragment has no dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_debug_only, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws if the fragment is detached. Here the view is being built, so the
        // activity is present.
        view.findViewById(R.id.tv_button).setOnClickListener(new ClickActionListener(8, this, requireActivity()));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
