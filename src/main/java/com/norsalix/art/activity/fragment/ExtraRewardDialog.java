/*
 * Dialog with a single control, a close icon whose click goes to a ClickDispatcher3 of kind 7
 * holding this dialog. onCreate runs the base dialog setup. onCreateView sets up the window
 * through CommonUtils.setupDialogWindow with DEFAULT_ID and 1, then inflates the layout.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.CommonUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The extra reward popup shown to a returning user after the welcome; the close button closes it.
 */
public final class ExtraRewardDialog extends BaseDialogFragment {
    /**
     * Passed as the first argument of setupDialogWindow.
     */
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog is built before onCreateView, so its window is available here. Without a
        // dialog the setup is skipped and only the view is returned.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(DEFAULT_ID, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_extra_reward, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher3(this, 7));
    }
}
