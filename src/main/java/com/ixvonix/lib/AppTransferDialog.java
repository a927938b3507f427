/*
 * Shows a dialog that reads its picture kind and target app from the fragment arguments, sets up
 * its own window and wires two buttons. The confirm button goes through ClickDispatcher3 with this
 * dialog, and the close icon dismisses it. initDialog runs in onCreate before the arguments are
 * read, and the window is set up in onCreateView before the layout is inflated.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suggests moving on to another app of the maker ("app" argument) for a kind of picture ("type");
 * the confirm button tells the listener, which the opener sets.
 */
public final class AppTransferDialog extends BaseDialogFragment {
    /** Told when the user agrees to go to the other app. */
    public interface ConfirmListener {
        void onConfirm();
    }
    
    /**
     * Held only in memory; unlike type and app, it is not read back from the arguments.
     */
    public ConfirmListener listener;
    @Nullable
    public String type;
    @Nullable
    public String app;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        Bundle args = getArguments();
        // Without arguments, type and app stay null.
        if (args != null) {
            type = args.getString("type");
            app = args.getString("app");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog and its window can both be null, so the window setup is skipped rather than
        // failing.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_app_transfer, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new ClickDispatcher3(this, 17));
        // dismissAllowingStateLoss does not throw when the fragment's state has already been
        // saved.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
