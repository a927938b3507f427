/*
 * Shows a one-button confirmation from the dialog_confirm layout, with optional text taken from
 * the fragment arguments. onCreate runs initDialog first. onCreateView prepares the dialog window
 * through CommonUtils.setupDialogWindow, if there is one, and then inflates the layout.
 * onViewCreated fills tv_content from the "message" argument and attaches a ClickDispatcher3 of
 * kind 0 to tv_confirm.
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

/** A confirmation with one button that closes it. */
public final class ConfirmDialog extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(DEFAULT_CODE, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_confirm, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // message is null when there are no arguments or the "message" key is missing.
        String message = args != null ? args.getString("message") : null;
        // Only a present message replaces tv_content's text, so a missing message leaves the
        // layout's own text in place.
        if (message != null) {
            ((android.widget.TextView) view.findViewById(R.id.tv_content)).setText(message);
        }
        // Unlike the other prompts, this handler is created with kind 0.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new ClickDispatcher3(this, 0));
    }
}
