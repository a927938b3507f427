/*
 * Inflates dialog_painting_settings in a transparent style with no title, and groups its items
 * into two single-choice sets: three highlight-area items in highlightSelector and two animation
 * items in animListener. Each set is preselected from its stored preference, then given one shared
 * click handler built with a code, this dialog and the activity. The vibration switch gets its own
 * listener. The two change flags are public so those handlers can reach them, and onDismiss
 * reports their OR to settingsListener.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.SingleSelectionGroup;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.HighlightAreaSelector;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.TypedClickListener;
import com.ixvonix.lib.VibrationSwitchListener;
import com.norsalix.art.view.SettingsAnimEffectItem;
import com.norsalix.art.view.SettingsHighlightAreaItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The painting screen's settings: the highlight area pattern ("prefHighlightAreaPattern"), the
 * painting animation effect ("prefAnimEffectThumbnail"), and the vibration at the finish
 * ("prefFinishedVibration"). When it closes, settingsListener is told
 * whether any of them changed.
 */
public final class PaintingSettingsDialog extends BaseDialogFragment {
    public static final int FLAGS = 0;
    public static final int defaultValue = 0;

    /** Told on dismiss whether a setting changed. */
    public interface SettingsListener {
        void onDismissed(boolean changed);
    }

    public final HighlightAreaSelector highlightSelector = new HighlightAreaSelector();
    public final SingleSelectionGroup animListener = new SingleSelectionGroup();
    /** Set when the highlight area was chosen. */
    public boolean settingsChanged;
    /** Set when the animation effect was chosen. */
    public boolean changed;

    @Nullable
    public SettingsListener settingsListener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it is in onCreate and
        // not onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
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
        return inflater.inflate(R.layout.dialog_painting_settings, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        SettingsHighlightAreaItem gray = view.findViewById(R.id.highlight_area_gray);
        SettingsHighlightAreaItem gridBlue = view.findViewById(R.id.highlight_area_grid_blue);
        SettingsHighlightAreaItem gridPink = view.findViewById(R.id.highlight_area_grid_pink);
        SettingsAnimEffectItem animOn = view.findViewById(R.id.anim_effect_on);
        SettingsAnimEffectItem animOff = view.findViewById(R.id.anim_effect_off);
        highlightSelector.items.add(gray);
        highlightSelector.items.add(gridBlue);
        highlightSelector.items.add(gridPink);
        animListener.items.add(animOn);
        animListener.items.add(animOff);

        // When nothing is stored, the pattern defaults to 3. A stored 1 selects gray and 4 selects
        // gridPink. Any other value, such as 3, 2 or 7, falls back to gridBlue.
        int pattern = PrefUtils.getInt(activity, 3, "prefHighlightAreaPattern");
        highlightSelector.select(pattern == 1 ? gray : pattern == 4 ? gridPink : gridBlue);
        // The animation effect counts as on when "prefAnimEffectThumbnail" was never stored.
        animListener.select(PrefUtils.getBoolean(activity, "prefAnimEffectThumbnail", true) ? animOn : animOff);

        // One handler instance serves all three items; on each click it receives the view that was
        // pressed.
        ClickHandler highlightClick = new ClickHandler(14, this, activity);
        gray.setOnClickListener(highlightClick);
        gridBlue.setOnClickListener(highlightClick);
        gridPink.setOnClickListener(highlightClick);
        TypedClickListener animClick = new TypedClickListener(11, this, activity);
        animOn.setOnClickListener(animClick);
        animOff.setOnClickListener(animClick);
        CompoundButton vibrationSwitch = view.findViewById(R.id.vibration_switch);
        // Vibration defaults to off. The switch is set before its listener is attached, so
        // restoring the stored state does not call the listener.
        vibrationSwitch.setChecked(PrefUtils.getBoolean(activity, "prefFinishedVibration", false));
        vibrationSwitch.setOnCheckedChangeListener(new VibrationSwitchListener(activity, this));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        SettingsListener listener = this.settingsListener;
        if (listener != null) {
            // Reported after super.onDismiss, as true if either flag is set. With no listener the
            // result is dropped.
            listener.onDismissed(this.settingsChanged || this.changed);
        }
    }
}
