/*
 * onCreate sets the style and then calls initDialog, so both are in place before the base class
 * builds the dialog. dirty starts false and nothing in this class sets it; the subclass's choice
 * handling does.
 */
package com.norsalix.art.activity.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.color.by.numbers.coloring.events.R;

/**
 * Base of the settings dialogs: a transparent dialog without a title that keeps the screen
 * immersive. A choice in the dialog sets dirty; when the dialog is dismissed, settingsListener is
 * told whether anything changed.
 */
public class BaseSettingsDialogFragment extends BaseDialogFragment {

    public interface DismissListener {
        void onDismissed(boolean changed);
    }

    /**
     * Stays false unless a subclass sets it, so a dialog closed without any choice reports no
     * change.
     */
    public boolean dirty;

    @Nullable
    public DismissListener settingsListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissListener, if any, is called first inside super.onDismiss, and then
        // settingsListener receives the current dirty value. For example, a dialog dismissed
        // without any choice reports false.
        super.onDismiss(dialog);
        DismissListener listener = this.settingsListener;
        if (listener != null) {
            listener.onDismissed(this.dirty);
        }
    }
}
