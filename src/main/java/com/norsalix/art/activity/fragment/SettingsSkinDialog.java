/*
 * Settings dialog that lets the user choose between the default and Halloween skins. onViewCreated
 * registers both items with the selector, reads the "prefSkin" preference and selects the matching
 * item. It also repairs an unknown stored value and attaches a separate click listener to each
 * skin. Without an attached activity, nothing is selected and the skin listeners are not set.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickDispatcher5;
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
import com.ixvonix.lib.DefaultSkinClickListener;
import com.ixvonix.lib.HalloweenSkinClickListener;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.SkinSelector;
import com.norsalix.art.view.SettingsSkinItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsSkinDialog extends BaseSettingsDialogFragment {
    public static final int DEFAULT_FLAGS = 0;

    @NotNull
    public final SkinSelector skinSelector;

    public SettingsSkinItem skinDefault;
    public SettingsSkinItem skinHalloween;

    public SettingsSkinDialog() {
        super();

        skinSelector = new SkinSelector();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(DEFAULT_FLAGS, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_settings_skin, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View closeView = view.findViewById(R.id.iv_close);
        // The close icon is wired before the activity check, so the dialog can still be closed
        // when no activity is attached.
        closeView.setOnClickListener(new ClickDispatcher5(this, 13));

        skinDefault = view.findViewById(R.id.skin_default);
        skinHalloween = view.findViewById(R.id.skin_halloween);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            Context context = activity.getApplicationContext();

            // Both items are handed to the selector before any select call.
            skinSelector.items.addAll(CollectionUtils.toList(new SettingsSkinItem[]{skinDefault, skinHalloween}));

            // A missing preference reads as 0, which selects the default skin.
            int skin = PrefUtils.getInt(context, 0, "prefSkin");
            if (skin == 0) {
                skinSelector.select(skinDefault);
            } else if (skin == 1) {
                skinSelector.select(skinHalloween);
            } else {
                // Unknown stored skin: fall back to the default one and persist it.
                skinSelector.select(skinDefault);
                // Example: a stored 5 selects the default skin and writes skinDefault.getSkin()
                // back to the preference, so the next open reads a known value.
                PrefUtils.putInt(context, skinDefault.getSkin(), "prefSkin");
            }

            // Each skin has its own listener class: the default one gets this dialog and the
            // activity, the Halloween one only the activity.
            skinDefault.setOnClickListener(new DefaultSkinClickListener(this, activity));
            skinHalloween.setOnClickListener(new HalloweenSkinClickListener(activity, 2));
        }
    }
}
