/*
 * Shows the returning-user welcome dialog once the stored preWelcomeOldUserDialogShown flag reads
 * false, then records it as shown; the result is always Unit.
 */
package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.activity.fragment.WelcomeOldUserDialog

class WelcomeOldUserDialogJob(
    private val activity: FragmentActivity,
    private val fragment: LibraryFragment,
) {
    suspend operator fun invoke(): Any {
        // A missing flag counts as false, so the dialog is offered.
        val hasDialogShown = CardEventRepository.loadBoolean(activity, TemplateType.USER_SETTINGS, "preWelcomeOldUserDialogShown", false)

        if (!hasDialogShown) {
            val welcomeOldUserDialog = WelcomeOldUserDialog()
            welcomeOldUserDialog.show(fragment.childFragmentManager, "welcomeOldUserDialog")
            // The flag is written as soon as show is called, not when the dialog closes.
            CardEventRepository.put(activity, TemplateType.USER_SETTINGS, "preWelcomeOldUserDialogShown", true)
        }

        return kotlin.Unit
    }
}
