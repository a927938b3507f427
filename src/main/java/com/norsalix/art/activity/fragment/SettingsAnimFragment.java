/*
 * Lets the user turn the painting animation effect on or off. onCreateView sets up the dialog
 * window and inflates the layout. onViewCreated puts the on and off items into a
 * SingleSelectionGroup, selects the one that matches the stored preference, and gives both items
 * one TypedClickListener built with the application context.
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
import com.ixvonix.lib.SingleSelectionGroup;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.TypedClickListener;
import com.ixvonix.lib.AppConfig;
import com.norsalix.art.view.SettingsAnimEffectItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settings dialog for the painting animation effect, on or off, stored under
 * "prefAnimEffectThumbnail".
 */
public final class SettingsAnimFragment extends BaseSettingsDialogFragment {
    public static final int defaultValue = 0;

    @NotNull
    public final SingleSelectionGroup animListener = new SingleSelectionGroup();

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(defaultValue, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_settings_anim_effect, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        SettingsAnimEffectItem animOn = view.findViewById(R.id.anim_effect_on);
        SettingsAnimEffectItem animOff = view.findViewById(R.id.anim_effect_off);
        FragmentActivity activity = getActivity();
        Context context = activity != null ? activity.getApplicationContext() : null;
        // Without an activity the items are not added to the group and get no listeners, so only
        // the close view works.
        if (context == null) {
            return;
        }
        animListener.items.add(animOn);
        animListener.items.add(animOff);
        // An unset preference falls back to the app's default effect, as the settings row does.
        boolean effect = PrefUtils.getBoolean(context, "prefAnimEffectThumbnail", AppConfig.paintAnimEffect);
        // A stored true selects animOn, and a stored false selects animOff.
        animListener.select(effect ? animOn : animOff);
        // One listener serves both items; the tapped item reaches it as the clicked view.
        TypedClickListener clickListener = new TypedClickListener(5, this, context);
        animOn.setOnClickListener(clickListener);
        animOff.setOnClickListener(clickListener);
    }
}
