package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.color.by.numbers.coloring.events.R;

/**
 * Base of the settings dialogs: a transparent dialog without a title that keeps the screen
 * immersive.
 */
public class BaseSettingsDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
    }
}
