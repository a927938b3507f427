/*
 * Shows a fixed prompt dialog built from the dialog_color_prompt layout, and it reads no
 * arguments. onCreate runs the base class's initDialog before any view exists. onCreateView hands
 * the dialog's window to CommonUtils.setupDialogWindow and then inflates the layout. onViewCreated
 * attaches a ClickDispatcher2 of kind 26 to tv_confirm.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.CommonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The prompt that tells how to colour by numbers; its button closes it. */
public final class ColorPromptFragment extends BaseDialogFragment {
    public static final int PROMPT_FLAG = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // If there is no dialog, or the dialog has no window, the window setup is skipped and the
        // layout is still inflated.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(PROMPT_FLAG, window, 1);
            }
        }
        // With the two-argument inflate, a non-null container gets the layout attached and is
        // itself returned. A null container returns the layout's own root.
        return inflater.inflate(R.layout.dialog_color_prompt, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tv_confirm must exist in the layout, or findViewById returns null and setting the
        // listener throws.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new ClickDispatcher2(this, 26));
    }
}
