/*
 * Dismiss callback for the theme guide dialog that tells the shared GuideManager singleton that
 * the current guide has closed.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.GuideManager;

public final class LibraryToModuleDismissListener implements BaseDialogFragment.OnDismissListener {
    @Override // com.norsalix.art.activity.fragment.BaseDialogFragment.OnDismissListener
    public final void onDismiss() {
        GuideManager.INSTANCE.onGuideClosed();
    }
}
