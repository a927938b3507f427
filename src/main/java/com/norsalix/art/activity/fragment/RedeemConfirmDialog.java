/*
 * Shows a redeem confirmation dialog whose layout depends on the "from" argument and whose count
 * text comes from the "count" argument. onCreateView picks and inflates the layout. onViewCreated
 * finds the close icon, count text and button, fills in the count and wires the clicks. Both close
 * and the button dismiss, but only the button then calls the optional ConfirmListener.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CommonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RedeemConfirmDialog extends BaseDialogFragment {
    @Nullable
    public ConfirmListener listener;

    public static final int DEFAULT_COUNT = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The spd layout is the default: it stays when there are no arguments, no "from" string,
        // "from" is "spd", or "from" is any other value.
        int layout = R.layout.dialog_spd_redeem_confirm;
        @Nullable final Bundle arguments = getArguments();
        String from = arguments != null ? arguments.getString("from") : null;
        if (from != null) {
            int hashCode = from.hashCode();
            switch (hashCode) {
                // The case value only narrows the choice and the equals check decides, so only the
                // exact string "easter" switches to the easter layout.
                case -1310300822:
                    if (from.equals("easter")) {
                        layout = R.layout.dialog_easter_redeem_confirm;
                        break;
                    }
                    break;
                case 114087:
                    from.equals("spd");
                    break;
            }
        }
        View v = inflater.inflate(layout, container);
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
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.iv_close);
        ivClose = (AppCompatImageView) findViewById;
        findViewById = view.findViewById(R.id.tv_count);
        tvCount = (AppCompatTextView) findViewById;
        findViewById = view.findViewById(R.id.cl_button);
        clButton = (ConstraintLayout) findViewById;
        @Nullable
        final Bundle arguments = getArguments();
        // With no arguments the count is 0, and Bundle.getInt also yields 0 when the "count" key
        // is missing, so a dialog opened without a count shows "0".
        int co = arguments != null ? arguments.getInt("count") : 0;
        tvCount.setText(String.valueOf(co));
        ivClose.setOnClickListener(v -> dismiss());
        clButton.setOnClickListener(v -> {
            // The listener is read at click time and runs after dismiss; with none set, the button
            // just closes the dialog.
            dismiss();
            ConfirmListener confirmListener = listener;
            if (confirmListener != null) confirmListener.onConfirm();
        });
    }

    public AppCompatTextView tvCount;
    public ConstraintLayout clButton;
    public AppCompatImageView ivClose;

    public interface ConfirmListener {
        void onConfirm();
    }
}
