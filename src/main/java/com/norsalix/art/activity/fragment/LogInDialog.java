/*
 * Shows a dialog offering to log in again or later, and tracks in the static isShowing flag
 * whether one is on screen. onCreate sets the flag and onDismiss clears it. LogInDialogHelper
 * reads the flag so callers do not open a second dialog while one is up. The close icon only
 * dismisses, while the again and later buttons dismiss and then call the matching LogInListener
 * method if a listener is set.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.LoginStateChecker;
import com.ixvonix.lib.SharedPrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogInDialog extends BaseDialogFragment {
    @Nullable
    public LogInListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        // The flag is set here, when the fragment is created, rather than at the show call.
        isShowing = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_log_in_on_different_device, container);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return v;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismiss path, including the three buttons, passes through here and resets the
        // flag.
        isShowing = false;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View findViewById = view.findViewById(R.id.iv_close);
        ((AppCompatImageView) findViewById).setOnClickListener(v -> dismiss());

        findViewById = view.findViewById(R.id.tv_log_in_again);
        ((AppCompatTextView) findViewById).setOnClickListener(v -> {
            dismiss();
            LogInListener logInListener = listener;
            if (logInListener != null) logInListener.onLogInAgain();
        });

        findViewById = view.findViewById(R.id.tv_log_in_later);
        tvLogInLater = (AppCompatTextView) findViewById;
        // The underline is applied only when the feature flag asks for it; click handling is the
        // same either way.
        if (FeatureFlags.underlineTextLinks()) {
            tvLogInLater.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        tvLogInLater.setOnClickListener(v -> {
            dismiss();
            LogInListener logInListener = listener;
            if (logInListener != null) logInListener.onLogInLater();
        });
    }

    public AppCompatTextView tvLogInLater;

    public interface LogInListener {
        void onLogInAgain();

        void onLogInLater();
    }

    public static final class LogInDialogHelper {
        // True when the user is logged in, no log-in dialog is showing yet and a prompt is due.
        public static boolean shouldShowLogInDialog(@NotNull AppCompatActivity context) {
            // The checks run left to right and stop at the first false one, so LoginStateChecker
            // is asked only when the user is logged in and no dialog is showing.
            if (SharedPrefsHelper.isLoggedIn() && !LogInDialog.isShowing && LoginStateChecker.shouldPromptLogIn(context)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Static, so all instances share it for the life of the process; it stays false until the
     * first dialog is created.
     */
    public static boolean isShowing = false;
}
