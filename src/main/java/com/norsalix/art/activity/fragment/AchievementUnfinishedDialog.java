/*
 * Shows the achievement-unfinished dialog. It inflates dialog_achievement_unfinished, prepares the
 * dialog window through CommonUtils.setupDialogWindow, and relies on BaseDialogFragment.initDialog
 * for the rest of its setup. Because onCreate runs before onCreateView, the base setup is done
 * before the layout is inflated.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AchievementStore;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementUnfinishedDialog extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initDialog runs after super.onCreate, once the fragment is attached and its arguments
        // can be read.
        initDialog();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_achievement_unfinished, container);
        // getDialog can be null, for example when the fragment is not shown as a dialog, and its
        // window can be null too; in either case the window setup is skipped instead of failing.
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            CommonUtils.setupDialogWindow(0,window,1);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            // If the activity is already destroyed, the view setup stops here, so nothing below
            // reaches a torn-down host.
            if (activity.isDestroyed()) {
                return;
            }

            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.getInt("achievement_id");
            }
            
            LinkedHashMap linkedHashMap = AchievementStore.achievements;
        }
    }

    public static final int DEFAULT_STATE = 0;
}
