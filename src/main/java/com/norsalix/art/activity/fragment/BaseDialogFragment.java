/*
 * immersive starts false and only initDialog or prepare sets it. onCreateDialog reads it once,
 * when the dialog is built, so a later call changes nothing for the dialog already made.
 * dismissListener, set through its field or the setter, is told after the framework has handled
 * the dismiss.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvonix.lib.FullscreenShowListener;

/**
 * Base of the app's dialogs. A subclass calls initDialog() in onCreate (after any setStyle) to
 * have its dialog keep the screen immersive: the window is shown without focus, so the system
 * bars stay hidden, and FullscreenShowListener restores focus and the immersive flags once shown.
 * The host may set dismissListener, which is told when the dialog is dismissed.
 */
public class BaseDialogFragment extends DialogFragment {

    /** The immersive, layout-hide-navigation, fullscreen and hide-navigation UI flags. */
    public static final int uiFlags = 2566;

    public interface OnDismissListener {
        void onDismiss();
    }

    @Nullable
    public OnDismissListener dismissListener;

    /**
     * False by default, so a subclass that never calls initDialog gets an ordinary focusable
     * dialog with no show listener.
     */
    public boolean immersive;

    @Nullable
    public final OnDismissListener getOnDismissListener() {
        return this.dismissListener;
    }

    public final void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public final void initDialog() {
        this.immersive = true;
    }

    /** The same as {@link #initDialog}. */
    public final void prepare() {
        initDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // A null window skips both the flag and the show listener, and the dialog stays as the
        // superclass built it.
        if (this.immersive && window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setOnShowListener(new FullscreenShowListener(window, this));
        }
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the listener is called only after DialogFragment has processed the
        // dismiss.
        super.onDismiss(dialog);
        OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
