/*
 * Inflates the unlock layout, wires its close and action views, and logs the dialog's showing
 * under a name built from its unlocked state. The caller sets listener, from, adUnits and unlocked
 * before the view exists. The action click goes to a ClickDispatcher holding this dialog, and
 * setLoading lets the ad flow disable the action while an ad loads.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Offers to unlock something by watching a rewarded ad. Until it is unlocked the button says
 * "watch" and plays the ad (ClickDispatcher kind 21); once unlocked it says "apply" and tells the
 * listener.
 */
public final class UnlockDialogFragment extends BaseDialogFragment {
    /**
     * A constant that none of the shown methods read.
     */
    public static final int INIT_MARKER = 0;

    public interface Listener {
        void onApply();
    }

    @Nullable
    public Listener listener;
    /** Where the dialog was opened from, sent with its events. */
    @Nullable
    public String from;
    /** The ad placements the unlock ad is loaded from when the rewarded flow is off. */
    @NotNull
    public List<AdPlacement> adUnits = new ArrayList<>();
    /**
     * This chooses the action text in updateAction and the event name. It is read when the view is
     * created, so it must be set before the dialog is shown.
     */
    public boolean unlocked;

    /**
     * The views are null until onViewCreated, so setLoading and updateAction check for null before
     * using them.
     */
    private TextView actionView;
    private View progressBar;

    /** The event name of the dialog in the given state: its showing, or a click on its button. */
    @NotNull
    public static String getEventName(boolean unlocked, boolean click) {
        // For example, unlocked false and click false give "UnlockDialog_Watch_onCreate", and
        // unlocked true and click true give "UnlockDialog_Apply_onClick".
        return "UnlockDialog_" + (unlocked ? "Apply" : "Watch") + (click ? "_onClick" : "_onCreate");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_unlock, container);
        // The dialog can be null when the fragment is not shown as a dialog, so the window setup
        // is skipped then.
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
        actionView = view.findViewById(R.id.tv_action);
        progressBar = view.findViewById(R.id.progress_bar);
        // The close view dismisses the dialog without telling the listener.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        actionView.setOnClickListener(new ClickDispatcher(this, 21));
        // The text is set before the showing is logged, from the same unlocked value.
        updateAction();
        // The "from" value travels in the event bundle, and the event name uses click false to
        // mark the showing.
        AnalyticsTracker.logEvent(CommonUtils.bundleOf("from", from), getEventName(unlocked, false));
    }

    /** Shows or hides the progress bar while the unlock ad loads; the button waits meanwhile. */
    public final void setLoading(boolean loading) {
        if (progressBar != null) {
            // The progress bar is removed from the layout when hidden (GONE), not merely made
            // invisible.
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (actionView != null) {
            // The action is disabled while loading, so repeated taps cannot start a second ad.
            actionView.setEnabled(!loading);
        }
    }

    private void updateAction() {
        if (actionView != null) {
            // Unlocked shows the apply text; otherwise it shows the watch-ad text.
            actionView.setText(unlocked ? R.string.unlock_dialog_apply : R.string.watch_ad_to_unlock_dialog_button_watch);
        }
    }
}
