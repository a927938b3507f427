/*
 * Guide popup for one puzzle event, chosen by the "id" argument. onCreate looks up the event and
 * dismisses the dialog if the event is missing or its guide was already shown, unless debugging
 * covers all puzzle events or this event key. onViewCreated loads three remote images, wires the
 * close and go buttons with the event id, records the guide as shown and logs a show event. The
 * show is recorded when the view is built, so a later onCreate for the same event dismisses,
 * outside debugging.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.color.by.numbers.coloring.events.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.GuideCloseClickListener;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.Intrinsics;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.PuzzleEventSaveInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PuzzleEventGuideDialog extends BaseDialogFragment {

    /**
     * Passed as the first argument of setupDialogWindow in onCreateView.
     */
    public static final int DEFAULT_FLAGS = 0;
    public static final int INIT_TRIGGER = 0;

    @Nullable
    public PuzzleEventInfo eventInfo;

    public AppCompatImageView ivImage;
    public AppCompatImageView ivClose;
    public AppCompatImageView ivButton;

    @Nullable
    public PuzzleEventGuideDialog.OnGoClickListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();

        String eventId = null;
        Bundle args = getArguments();
        if (args != null) {
            eventId = args.getString("id");
        }
        // With no arguments the id stays null and is passed to getEvent as is.
        eventInfo = PuzzleEventInfo.Companion.getEvent(eventId);
        if (eventInfo == null) {
            // onCreate keeps running after this call; with a null event the save info is null, so
            // the already-shown check below is false.
            dismissAllowingStateLoss();
        }

        PuzzleEventInfo eventInfo = this.eventInfo;
        PuzzleEventSaveInfo saveInfo = eventInfo != null ? eventInfo.getPuzzleEventSaveInfo() : null;
        // Missing save info counts as not yet shown, so the guide may appear.
        boolean isShow = saveInfo != null && saveInfo.getShownGuideDialog();
        // The guide is shown only once per event unless puzzle event debugging is enabled.
        if (isShow && !EventItem.Companion.getDebuggingAllPuzzleEvent() && !Intrinsics.areEqual(EventItem.Companion.getDebuggingPuzzleEventKey(), eventId)) {
            dismissAllowingStateLoss();
            // Both the non-fatal report and the analytics message include the event id and its
            // shown flag, so each dismissal can be traced.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("puzzle event " + (this.eventInfo != null ? this.eventInfo.getId() : null) + " dismiss, shownGuideDialog is " + ((this.eventInfo != null ? this.eventInfo.getPuzzleEventSaveInfo() : null) != null ? this.eventInfo.getPuzzleEventSaveInfo().getShownGuideDialog() : null)));
            AnalyticsTracker.Companion.logMessage(AnalyticsTracker.Companion, "puzzle " + (this.eventInfo != null ? this.eventInfo.getId() : null) + " isShow= " + ((this.eventInfo != null ? this.eventInfo.getPuzzleEventSaveInfo() : null) != null ? this.eventInfo.getPuzzleEventSaveInfo().getShownGuideDialog() : null));
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_puzzle_event_guide, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(DEFAULT_FLAGS, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final PuzzleEventInfo eventInfo = this.eventInfo;
        // Without an event or id, no views are bound or wired and nothing is recorded.
        if (eventInfo == null) {
            return;
        }
        final String eventId = eventInfo.getId();
        if (eventId == null) {
            return;
        }

        ivImage = view.findViewById(R.id.iv_image);
        ivClose = view.findViewById(R.id.iv_close);
        ivButton = view.findViewById(R.id.iv_button);

        String imageUrl = eventInfo.getPuzzleBgGuidePopups();
        // Each image is loaded only when its URL is non-null; otherwise the view keeps what the
        // layout gives it.
        if (imageUrl != null) {
            ImageLoader.load(this.ivImage, imageUrl, null);
        }
        imageUrl = eventInfo.getPuzzlePopupsCloseIcon();
        if (imageUrl != null) {
            ImageLoader.load(this.ivClose, imageUrl, null);
        }
        imageUrl = eventInfo.getPuzzleImgGuidePopups();
        if (imageUrl != null) {
            ImageLoader.load(this.ivButton, imageUrl, null);
        }

        this.ivClose.setOnClickListener(new GuideCloseClickListener(8, this, eventId));
        this.ivButton.setOnClickListener(new ClickActionListener(12, this, eventId));

        // Recorded only after the buttons are wired, so an event without an id is never marked as
        // shown.
        eventInfo.recordShownGuideDialog();
        AnalyticsTracker.Companion.logEvent(CommonUtils.bundleOf("eventKey", eventId), "PuzzleEvent_GuideDialog_show");
    }

    public interface OnGoClickListener {

        void onGoClick();
    }
}
