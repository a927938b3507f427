/*
 * Shows a logout confirmation from the dialog_logout layout, with close, cancel and confirm
 * controls, each wired to its own dispatcher that gets this fragment. The screen the dialog was
 * opened from travels in the arguments under "source": newInstance sets it and getSource reads it
 * back. LogoutCallback reads it to log where a finished logout started. A fragment built with the
 * plain constructor has no arguments and reports "".
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher6;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.ClickListener;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.Log2;
import com.ixvonix.lib.SharedPrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks whether to log the account out. Confirm logs out (ClickHandler kind 9), cancel and close
 * just dismiss; each click is logged with the screen the dialog was opened from.
 */
public final class LogoutDialogFragment extends BaseDialogFragment {
    public static final String TAG = "LogoutDialogFragment";
    /** Read by the dispatchers before they act on this dialog. */
    public static final int DIALOG_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The source goes in the arguments because the framework restores them when it recreates the
     * fragment, where a field would be lost. A null source is stored as given and read back later
     * as "".
     */
    public static LogoutDialogFragment newInstance(String source) {
        LogoutDialogFragment fragment = new LogoutDialogFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    /** The screen the dialog was opened from ("" when not given). */
    public String getSource() {
        Bundle args = getArguments();
        // Both a fragment without arguments and one whose "source" is absent or null end up
        // returning "".
        String source = args != null ? args.getString("source") : null;
        return source != null ? source : "";
    }

    public String getSourceTag() {
        return getSource();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Override
    public @Nullable View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned detached and the dialog adds it itself.
        View view = inflater.inflate(R.layout.dialog_logout, container, false);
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
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher6(this, 0));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new ClickListener(this, 10));
        // The fragment is attached during onViewCreated, so requireActivity returns the host here
        // rather than throwing. Only the confirm handler is also given the activity.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new ClickHandler(9, requireActivity(), this));
    }

    /** Told once the account is signed out. */
    public static final class LogoutCallback implements SharedPrefsHelper.LogoutListener {
        private final LogoutDialogFragment dialog;

        public LogoutCallback(LogoutDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onLogout() {
            // The source is read when the logout finishes, so the log names the screen stored in
            // the dialog's arguments, even after a recreation.
            Log2.i(TAG, "logged out, from " + dialog.getSource());
        }
    }
}
