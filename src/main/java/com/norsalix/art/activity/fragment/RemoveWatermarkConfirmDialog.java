/*
 * Shows a confirmation dialog with a cancel button and an OK button. onCreate runs the base dialog
 * setup, and onCreateView inflates the layout and configures the dialog window through CommonUtils
 * when a window exists. onViewCreated then attaches a click handler to each button, each built
 * from this dialog and an integer code. confirmListener is a nullable ConfirmListener that callers
 * may set.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickListener;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ClickDispatcher6;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveWatermarkConfirmDialog extends BaseDialogFragment {

    public static final int DEFAULT_VALUE = 0;
    @Nullable
    public ConfirmListener confirmListener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_remove_watermark_confirm, container);
        // getDialog can be null, for example when the fragment is not shown as a dialog, so the
        // window setup is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without an activity no click handlers are attached, and the buttons do nothing.
        if (getActivity() == null) {
            return;
        }
        View findViewById = view.findViewById(R.id.tv_cancel);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_cancel)");
        ((AppCompatTextView) findViewById).setOnClickListener(new ClickDispatcher6(this, 9));
        View findViewById2 = view.findViewById(R.id.tv_ok);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_ok)");
        ((AppCompatTextView) findViewById2).setOnClickListener(new ClickListener(this, 16));
    }

    /**
     * Callback with a single method for the confirm choice; it carries no data.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
