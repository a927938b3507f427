/*
 * When a BaseDialogFragment's dialog is shown, applies fixed window flag changes and a system UI
 * visibility value to the captured window.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;
import android.view.Window;

import com.norsalix.art.activity.fragment.BaseDialogFragment;

public final class FullscreenShowListener implements DialogInterface.OnShowListener {
    public final BaseDialogFragment owner;
    public final Window window;

    public FullscreenShowListener(Window window, BaseDialogFragment baseDialogFragment) {
        this.window = window;
        this.owner = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Window dialogWindow = this.window;
        BaseDialogFragment fragment = this.owner;
        int i = BaseDialogFragment.uiFlags;
        // Both captured values are checked on every show; a null window or fragment throws here
        // before any flag changes.
        KotlinChecks.checkNotNullParameter(dialogWindow, "$window");
        KotlinChecks.checkNotNullParameter(fragment, "this$0");
        // Flag 8 is cleared first, then flag 1024 is set under a mask of the same value, so no
        // other window flags change.
        dialogWindow.clearFlags(8);
        dialogWindow.setFlags(1024, 1024);
        dialogWindow.getDecorView().setSystemUiVisibility(2566);
    }
}
