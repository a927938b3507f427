/*
 * Shows a tip text taken from the arguments, with one OK button. newInstance puts the text in a
 * Bundle and the callback in a plain field. When the view is built, the button is wired to a
 * ClickDispatcher that carries the callback, and each click dispatches and then dismisses the
 * dialog.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ixvonix.lib.ClickDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A short tip with one confirm button; the button tells the callback (through ClickDispatcher
 * kind 24) and closes the dialog.
 */
public final class TipDialog extends BaseDialogFragment {

    /**
     * The Kotlin-style companion holder through which callers reach newInstance.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /** Told when the confirm button is pressed. */
    public interface Callback {
        void onConfirm();
    }

    /**
     * This is a plain field, not part of the arguments. It must be set before onCreateView,
     * because the dispatcher reads it only at that time.
     */
    @Nullable
    public Callback callback;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog setup runs once per creation, after the base onCreate.
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The padding is 16 dp in pixels; at a density of 3.0 that is 48 px.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        TextView tipView = new TextView(inflater.getContext());
        // With no arguments, or no "tip" entry, the text is empty.
        tipView.setText(arguments != null ? arguments.getString("tip", "") : "");
        root.addView(tipView);
        AppCompatButton confirmButton = new AppCompatButton(inflater.getContext());
        confirmButton.setText(android.R.string.ok);
        // The dispatcher captures the callback as it stands now. A callback assigned later does
        // not reach this button.
        ClickDispatcher confirm = new ClickDispatcher(callback, 24);
        confirmButton.setOnClickListener(view -> {
            confirm.onClick(view);
            // The dialog is dismissed after every dispatch, and dismissAllowingStateLoss lets this
            // happen even after the state was saved.
            dismissAllowingStateLoss();
        });
        root.addView(confirmButton);
        return root;
    }

    public static final class Companion {
        /**
         * A constant that none of the shown methods read.
         */
        public static final int INIT_MARKER = 0;

        /** A tip dialog showing the text, telling the callback when confirmed. */
        @NotNull
        public final TipDialog newInstance(@NotNull String tip, @Nullable Callback callback) {
            TipDialog dialog = new TipDialog();
            Bundle bundle = new Bundle();
            // The tip goes into the arguments, so it is restored if the fragment is recreated. The
            // callback is only a field and is not.
            bundle.putString("tip", tip);
            dialog.setArguments(bundle);
            dialog.callback = callback;
            return dialog;
        }
    }
}
