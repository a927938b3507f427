/*
 * Shows the gacha event popup from its layout. onCreate prepares the dialog, and onCreateView sets
 * up the dialog's window before inflating. onViewCreated hooks the close icon to a click handler
 * that is given this fragment and kind 20.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ViewClickHandler2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The gacha event's popup; its close button closes it. */
public final class GachaDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The window is set up only when a dialog and its window exist. When the fragment is
        // hosted without a dialog, both checks fail and only the layout is inflated.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(DEFAULT_VALUE, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_gacha_dialog, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(new ViewClickHandler2(this, 20));
    }
}
