/*
 * GuideTrigger that offers the Xmas guide dialog from LibraryFragment. It asks to be shown only
 * while the Xmas feature flag is on and XmasSaveInfo has not marked the guide as shown. show
 * creates the dialog by class name and attaches a dismiss listener that reports the close to
 * GuideManager. It then shows the dialog in the fragment's child fragment manager under the
 * "xmas_guide" tag.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GuideManager;
import com.ixvonix.lib.GuideTrigger;
import com.ixvonix.lib.KotlinChecks;
import com.norsalix.art.model.XmasSaveInfo;

public final class XmasGuideHelper implements GuideTrigger {
   public final LibraryFragment fragment;

   public XmasGuideHelper(LibraryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean shouldShow(boolean byUser) {
      // byUser does not affect the answer.
      return FeatureFlags.isXmasEnabled() && !XmasSaveInfo.Companion.getSaveInfo().getShownGuideDialog();
   }

   @Override
   public final void show() {
      if (this.fragment.isAdded()) {
         try {
            // The guide dialog is created by class name; nothing is shown unless it is a BaseDialogFragment.
            Object instance = Class.forName("com.norsalix.art.activity.fragment.XmasGuideDialogFragment").getDeclaredConstructor().newInstance();
            BaseDialogFragment dialog = instance instanceof BaseDialogFragment ? (BaseDialogFragment) instance : null;
            if (dialog == null) {
               return;
            }

            dialog.dismissListener = new XmasGuideDismissListener();
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            KotlinChecks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            dialog.show(childFragmentManager, "xmas_guide");
         } catch (Exception e) {
            e.printStackTrace(System.err);
         }
      } else {
         // When the fragment is not added, the guide is reported closed right away without being
         // shown.
         GuideManager.INSTANCE.onGuideClosed();
      }
   }

   @Override
   public final int priority() {
      return 0;
   }
}
