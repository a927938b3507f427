/*
 * On dismissal of a BaseDialogFragment, runs whatever action DismissHolder holds at that moment.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.BaseDialogFragment;

public final class DismissListener implements BaseDialogFragment.OnDismissListener {
    @Override
    public final void onDismiss() {
        DismissAction dismissAction = DismissHolder.action;
        DismissHolder.action.perform();
    }
}
