/*
 * One-call helper: it checks fragmentManager through KotlinChecks, then builds a
 * PromotionStoreDialog for the source from and shows it on manager under tag.
 */
package com.ixvonix.lib

import androidx.fragment.app.FragmentManager
import com.norsalix.art.activity.fragment.PromotionStoreDialog

/** Fragment helpers that the screens call in one line: showing the promotion store dialog. */
object FragmentHelper {

    /**
     * Shows the promotion store dialog opened from [from] on [manager] under [tag]; [label] names
     * the manager for the null check, as [fragmentManager] is the same manager.
     */
    @JvmStatic
    fun showDialog(
        fragmentManager: FragmentManager?,
        label: String,
        from: String,
        manager: FragmentManager,
        tag: String,
    ) {
        // This check runs before the dialog is created and covers only fragmentManager; the dialog
        // itself is shown on manager.
        KotlinChecks.checkNotNullExpressionValue(fragmentManager, label)
        PromotionStoreDialog.newInstance(from).show(manager, tag)
    }
}
