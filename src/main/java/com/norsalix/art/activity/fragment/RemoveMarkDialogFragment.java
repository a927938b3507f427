/*
 * Shows a dialog built from dialog_remove_mark with a close button and a watch-ad button, after
 * the base dialog setup in onCreate; window setup runs only if the dialog already has a window.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickDispatcher5;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.AdCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveMarkDialogFragment extends BaseDialogFragment {
    public static final int INITIAL_VALUE;

    @Nullable
    public AdCallback callback;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initDialog();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        // When viewGroup is non-null, this two-argument inflate attaches the layout to it and
        // returns viewGroup, not the layout's root.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_remove_mark, viewGroup);
        Dialog dialog = getDialog();
        // Runs only when a dialog and its window already exist at this point.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupWindow(0, window, 1);
            }
        }
        return viewInflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new ClickDispatcher3(this, 14));
        ((AppCompatTextView) view.findViewById(R.id.tv_watch_ad)).setOnClickListener(new ClickDispatcher5(this, 11));
    }
}
