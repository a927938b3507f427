/*
 * A suspend function object that takes a CoroutineScope; calling it writes the prize index given
 * at construction through CardEventRepository.put and ignores the scope.
 */
package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.ChristmasDiscountDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started with the lucky-draw spin of [ChristmasDiscountDialogFragment]: stores the index of the
 * drawn prize under "prefChristmasDiscountRewardConfig" (REWARD_DATA), where the dialog and the
 * finish screen read it. The last constructor argument is the completion the caller passes as null.
 */
class ClaimPrizeJob(
    @Suppress("UNUSED_PARAMETER") fragment: ChristmasDiscountDialogFragment,
    private val activity: FragmentActivity,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The index is fixed at construction, so each call writes the same value again.
        CardEventRepository.put(activity, TemplateType.REWARD_DATA, "prefChristmasDiscountRewardConfig", index)
    }
}
