/*
 * Asks the user to confirm a delete. onCreate runs initDialog, onCreateView inflates
 * dialog_delete_confirm and prepares the dialog window, and onViewCreated attaches click handlers
 * to the delete and cancel texts. The owner assigns listener, which has onConfirm and onCancel
 * callbacks.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.ClickDispatcher4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteConfirmDialog extends BaseDialogFragment {

    @Nullable
    public DeleteConfirmListener listener;

    public static final int UNUSED_INDEX = 0;

    public interface DeleteConfirmListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDialog runs before any view exists, from onCreate.
        this.initDialog();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_delete_confirm, container);
        // getDialog returns null when the fragment is not shown as a dialog, and the window can
        // also be null, so both are checked before the window is set up.
        Dialog dialog = this.getDialog();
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
        // The view is cast to AppCompatTextView, so the layout must declare tv_delete and
        // tv_cancel with that type.
        View found = view.findViewById(R.id.tv_delete);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_delete)");
        ((AppCompatTextView) found).setOnClickListener(new ClickDispatcher4(this, 25));
        found = view.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_cancel)");
        ((AppCompatTextView) found).setOnClickListener(new ClickDispatcher2(this, 21));
    }
}
