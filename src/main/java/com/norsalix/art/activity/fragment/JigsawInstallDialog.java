/*
 * Shows a dialog offering a jigsaw install. onCreateView inflates the layout and configures the
 * dialog window when one exists. onViewCreated attaches click handlers to the close and install
 * views, then records that the dialog was shown, both in preferences and as an analytics event.
 * listener is a nullable InstallListener field that a host may assign.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.PrefUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JigsawInstallDialog extends BaseDialogFragment {

    public static final int DEFAULT_FLAG = 0;

    public AppCompatImageView closeView;
    public ConstraintLayout installView;

    @Nullable public InstallListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base fragment state exists before the dialog is
        // initialised.
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The window setup below is skipped when getDialog or getWindow returns null, as happens
        // when the fragment is not shown as a dialog.
        View view = inflater.inflate(R.layout.dialog_install_jigsaw, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // With no activity, the views get no click handlers and neither the shown flag nor the
        // event is recorded.
        if (activity == null) {
            return;
        }

        View closeTmp = view.findViewById(R.id.iv_close);
        // The casts assume iv_close is an AppCompatImageView and cl_install is a ConstraintLayout;
        // any other view type throws ClassCastException.
        closeView = (AppCompatImageView) closeTmp;

        View installTmp = view.findViewById(R.id.cl_install);
        installView = (ConstraintLayout) installTmp;

        closeView.setOnClickListener(new com.ixvonix.lib.ClickListener(this, 8));
        installView.setOnClickListener(new ClickDispatcher3(this, 4));

        // The flag and the event are written on every onViewCreated, so a recreated view records
        // them again.
        PrefUtils.putBoolean(activity, "prefHasShownJigsawDialog", true);
        AnalyticsTracker.Companion.logSimpleEvent(AnalyticsTracker.INSTANCE, "JigsawInstall_GuideDialog_onCreate");
    }

    public interface InstallListener {
        void onInstallClicked();
    }
}
