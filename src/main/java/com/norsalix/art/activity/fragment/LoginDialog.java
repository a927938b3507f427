/*
 * Shows a sign-in prompt from the dialog_login layout, with a close icon and a log-in button. The
 * dialog keeps the progress bar view in a public field so that LoginDialogCallback, which holds
 * the dialog itself, can hide it when sign-in ends. LoginHelper hands the activity and that
 * callback on to SharedPrefsHelper.startLogin.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.SharedPrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks the user to log in so their works are synced: the log-in button shows the progress bar and
 * starts the sign-in; LoginDialogCallback closes the dialog when it ends.
 */
public final class LoginDialog extends BaseDialogFragment {
    public static final int INIT_MARKER = 0;

    /** Starts the sign-in (with the sync of the user's works) for the dialog. */
    public static final class LoginHelper {
        /**
         * Passes the callback on unchanged, with the last argument fixed to true for every sign-in
         * started here.
         */
        public void signIn(@NotNull Activity activity, @NotNull SharedPrefsHelper.LoginCallback callback) {
            SharedPrefsHelper.startLogin(activity, callback, true);
        }
    }

    @NotNull
    public final LoginHelper loginHelper = new LoginHelper();
    /** Bound in onViewCreated. */
    public View progressBar;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login, container);
        // A DialogFragment already has its dialog when onCreateView runs. Both the dialog and its
        // window are still checked, so a missing one only skips the window setup.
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
        // Null if the layout has no progress_bar; LoginDialogCallback checks for that before
        // hiding it.
        progressBar = view.findViewById(R.id.progress_bar);
        // dismissAllowingStateLoss still closes the dialog after the activity saved its state,
        // where a plain dismiss would throw.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_log_in).setOnClickListener(new ClickDispatcher(this, 27));
    }
}
