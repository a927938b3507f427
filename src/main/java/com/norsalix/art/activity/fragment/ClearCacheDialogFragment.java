/*
 * Shows a dialog asking the user to confirm clearing the cache. onCreate runs the base class's
 * initDialog, onCreateView inflates the layout and styles the dialog window when one exists, and
 * onViewCreated attaches click handlers to the cancel and confirm labels, each built with this
 * fragment and the same code 18.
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
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ViewClickHandler2;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.CommonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClearCacheDialogFragment extends BaseDialogFragment {

    /**
     * Stays null unless a caller assigns it; this class never sets it.
     */
    public @Nullable ClearCacheListener listener;

    public interface ClearCacheListener {
        void onConfirm();
    }

    public static final int INITIAL_VALUE = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Override
    public @Nullable View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against container without attaching to it; the returned view is what the
        // fragment shows.
        View view = inflater.inflate(R.layout.dialog_settings_clear_cache, container, false);
        // getDialog returns null when the fragment is not shown as a dialog, and the window can
        // also be null, so styling is skipped in either case rather than failing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Style the dialog's window
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View lblCancel = view.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(lblCancel, "view.findViewById(R.id.tv_cancel)");
        ((AppCompatTextView) lblCancel).setOnClickListener(new ClickDispatcher2(this, 18));
        View lblConfirm = view.findViewById(R.id.tv_confirm);
        Intrinsics.checkNotNullExpressionValue(lblConfirm, "view.findViewById(R.id.tv_confirm)");
        ((AppCompatTextView) lblConfirm).setOnClickListener(new ViewClickHandler2(this, 18));
    }
}
