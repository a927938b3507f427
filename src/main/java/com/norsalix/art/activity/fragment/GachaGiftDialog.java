/*
 * Shows the gift won in the gacha event. As in the other event dialogs, the window is set up
 * before the layout is inflated. Then the share text is given to a click handler with this
 * fragment and kind 19, and the close icon dismisses the dialog.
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

/** The gift won in the gacha event; its share button tells the listener. */
public final class GachaGiftDialog extends BaseDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    /** Told when the gift is to be shared. */
    public interface GachaGiftListener {
        void onShare();
    }

    /**
     * Null until the host assigns it. Because it is a plain field, it is not restored when the
     * system re-creates the dialog.
     */
    @Nullable
    public GachaGiftListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(DEFAULT_FLAG, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_gacha_gift, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_share).setOnClickListener(new ClickDispatcher2(this, 19));
        // dismissAllowingStateLoss closes the dialog even after the host's state has been saved,
        // where a plain dismiss would throw.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
