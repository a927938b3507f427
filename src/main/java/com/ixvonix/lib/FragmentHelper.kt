package com.ixvonix.lib

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.activity.fragment.PromotionStoreDialog

/**
 * Fragment helpers that the screens call in one line: showing the promotion store dialog, and
 * getting a view model held by a parent fragment.
 */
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
        KotlinChecks.checkNotNullExpressionValue(fragmentManager, label)
        PromotionStoreDialog.newInstance(from).show(manager, tag)
    }

    /** The view model of the class that the parent fragment holds (made there on first use). */
    @JvmStatic
    fun <T : ViewModel> castParent(modelClass: Class<T>, parentFragment: Fragment): T =
        ViewModelProvider(parentFragment).get(modelClass)
}
