/*
 * Settings dialog where the user picks a highlight-area pattern from three items: gray, blue grid
 * and pink grid. onViewCreated registers the items with the selector, reads the stored pattern and
 * selects the matching item. The "show_gray" argument changes two things: whether the gray item is
 * visible and which item pattern 1 selects. A shared click listener handles picking a new pattern.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.TypedClickListener;
import com.ixvonix.lib.HighlightAreaSelector;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.view.SettingsHighlightAreaItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsHighlightAreaDialog extends BaseSettingsDialogFragment {
    public static final int DEFAULT_PATTERN = 0;

    @NotNull
    public final HighlightAreaSelector selector;

    public SettingsHighlightAreaItem grayItem;
    public SettingsHighlightAreaItem gridBlueItem;
    public SettingsHighlightAreaItem gridPinkItem;

    public SettingsHighlightAreaDialog() {
        super();

        selector = new HighlightAreaSelector();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Uses the same window setup call as the other dialogs, with pattern 0 as its
                // first argument.
                CommonUtils.setupDialogWindow(DEFAULT_PATTERN, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_settings_highlight_areas, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View closeView = view.findViewById(R.id.iv_close);
        // The close icon gets its own dispatcher, separate from the listener shared by the pattern
        // items.
        closeView.setOnClickListener(new ClickDispatcher3(this, 3));

        grayItem = view.findViewById(R.id.highlight_area_gray);
        gridBlueItem = view.findViewById(R.id.highlight_area_grid_blue);
        gridPinkItem = view.findViewById(R.id.highlight_area_grid_pink);

        FragmentActivity activity = getActivity();
        Context context = activity != null ? activity.getApplicationContext() : null;
        // Without an attached activity there is no context for preferences, so nothing is selected
        // and the item listeners are not set.
        if (context != null) {
            // The three items are handed to the selector before any select call.
            selector.items.addAll(CollectionUtils.toList(new SettingsHighlightAreaItem[]{grayItem, gridBlueItem, gridPinkItem}));

            Bundle arguments = getArguments();
            // show_gray is true only when the argument is exactly 1; missing arguments or any
            // other value leave it false.
            boolean showGray = arguments != null && arguments.getInt("show_gray") == 1;
            // A missing preference reads as 3, which selects the blue grid without writing
            // anything back.
            int pattern = PrefUtils.getInt(context, 3, "prefHighlightAreaPattern");
            switch (pattern) {
                case 1:
                    // Gray is hidden when showGray is true, so stored pattern 1 maps to the blue
                    // grid instead. Example: pattern 1 with show_gray=1 selects the blue grid;
                    // with show_gray=0 it selects gray.
                    if (showGray) {
                        selector.select(gridBlueItem);
                    } else {
                        selector.select(grayItem);
                    }
                    break;
                case 3:
                    selector.select(gridBlueItem);
                    break;
                case 4:
                    selector.select(gridPinkItem);
                    break;
                default:
                    // Unknown stored pattern: fall back to the blue grid and persist it.
                    selector.select(gridBlueItem);
                    // Example: a stored 2 selects the blue grid and replaces the stored value with
                    // gridBlueItem's pattern, so later opens take a known branch.
                    PrefUtils.putInt(context, gridBlueItem.getHighlightPattern(), "prefHighlightAreaPattern");
                    break;
            }

            // The three items share one listener, which also receives the application context.
            TypedClickListener clickListener = new TypedClickListener(6, this, context);
            grayItem.setOnClickListener(clickListener);
            gridBlueItem.setOnClickListener(clickListener);
            gridPinkItem.setOnClickListener(clickListener);

            if (showGray) {
                grayItem.setVisibility(View.GONE);
            } else {
                grayItem.setVisibility(View.VISIBLE);
            }
        }
    }
}
