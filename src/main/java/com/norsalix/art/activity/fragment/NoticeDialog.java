/*
 * Inflates dialog_notice and fills its title and message from the arguments stored under
 * DialogConfig.KEY_TITLE and KEY_MESSAGE. The window is set up in onCreateView, once the dialog
 * exists. The text is set in onViewCreated, once the views exist. The OK button's click goes to a
 * ClickDispatcher that is given this dialog and the code 26.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.DialogConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A notice with a title and a message (from its arguments) and an OK button that closes it. */
public final class NoticeDialog extends BaseDialogFragment {
    /**
     * One DialogConfig, made when the class loads and shared by every NoticeDialog.
     */
    @NotNull
    public static final DialogConfig CONFIG = new DialogConfig();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, container);
        Dialog dialog = getDialog();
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
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, the title and message keep whatever text the layout gives them. With
        // arguments but a missing key, that view is set to "".
        if (arguments != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(arguments.getString(DialogConfig.KEY_TITLE, ""));
            ((TextView) view.findViewById(R.id.tv_message)).setText(arguments.getString(DialogConfig.KEY_MESSAGE, ""));
        }
        view.findViewById(R.id.tv_ok).setOnClickListener(new ClickDispatcher(this, 26));
    }
}
