/*
 * Reports the guide as closed to GuideManager whenever the dialog holding this listener is
 * dismissed.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.GuideManager;

public final class XmasGuideDismissListener implements BaseDialogFragment.OnDismissListener {
   @Override
   public final void onDismiss() {
      GuideManager.INSTANCE.onGuideClosed();
   }
}
