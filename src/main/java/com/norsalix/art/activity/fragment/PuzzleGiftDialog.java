/*
 * Shows a puzzle event's gift popup. newInstance stores the event id. onCreate resolves the id
 * through PuzzleEventInfo and dismisses when no event matches, which leaves eventInfo null.
 * onCreateView sets up the dialog window and inflates the layout. onViewCreated binds the button
 * to a ClickHandler with the event id and the close view to dismiss, but only when an event was
 * found.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.CommonUtils;
import com.norsalix.art.model.PuzzleEventInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The gift popup of a puzzle event (the "id" argument): its colour button tells the listener and
 * closes the popup; an unknown event closes it at once.
 */
public final class PuzzleGiftDialog extends BaseDialogFragment {
    public static final int FLAGS = 0;

    /** Told when the colour button is tapped. */
    public interface Listener {
        void onAction();
    }

    /**
     * newInstance leaves this null, so the caller must assign it. It is a plain field and not an
     * argument, so a fragment recreated by the system comes back without it.
     */
    @Nullable
    public Listener listener;

    /**
     * Null until onCreate resolves the id, and it stays null when the id is missing or unknown.
     */
    @Nullable
    public PuzzleEventInfo eventInfo;

    public static PuzzleGiftDialog newInstance(String id) {
        PuzzleGiftDialog dialog = new PuzzleGiftDialog();
        Bundle args = new Bundle();
        args.putString("id", id);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        Bundle args = getArguments();
        // A missing arguments bundle passes null as the id, and a null lookup result closes the
        // dialog.
        eventInfo = PuzzleEventInfo.Companion.getEvent(args != null ? args.getString("id") : null);
        if (eventInfo == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(FLAGS, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_puzzle_gift, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PuzzleEventInfo info = eventInfo;
        // Covers the dismissed case: no listeners are attached for an unknown event.
        if (info == null) {
            return;
        }
        view.findViewById(R.id.iv_button).setOnClickListener(new ClickHandler(13, this, info.getId()));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
