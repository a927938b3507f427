package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.PopupManager;
import com.ixvonix.lib.PopupQueue;

/**
 * Advances the shared popup queue when the theme guide dialog closes.
 */
public final class LibraryToModuleDismissListener implements BaseDialogFragment.OnDismissListener {
    @Override // com.norsalix.art.activity.fragment.BaseDialogFragment.OnDismissListener
    public final void onDismiss() {
        PopupManager manager = PopupQueue.manager;
        PopupQueue.manager.showNext();
    }
}
