/*
 * Dialog inflated from its layout, whose window is set up through CommonUtils.setupDialogWindow
 * with 0 and 1 right after inflation. The close icon goes to a ClickDispatcher of kind 29 and the
 * go button to a ClickDispatcher4 of kind 17, both holding this dialog. The listener is public,
 * for the code that shows the dialog to set. Every view creation logs one analytics event.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.OnUnlockListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Guide shown once an event is unlocked: "go" tells the listener and closes, the close button only
 * closes.
 */
public final class EventUnlockedGuideDialog extends BaseDialogFragment {
    public static final int INIT_MARKER = 0;

    @Nullable
    public OnUnlockListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_event_unlocked_guide, container);
        // A DialogFragment has built its dialog by the time onCreateView runs, so the window is
        // set up here. Without a dialog the setup is skipped.
        Dialog dialog = getDialog();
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
        super.onViewCreated(view, savedInstanceState);
        // Kind 29 has no case of its own in ClickDispatcher (close); 17 none in ClickDispatcher4 (go).
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 29));
        view.findViewById(R.id.tv_go).setOnClickListener(new ClickDispatcher4(this, 17));
        // Logged again whenever the view is rebuilt, for example after a configuration change.
        AnalyticsTracker.logEvent("Event_Unlockedguide_onCreate");
    }
}
