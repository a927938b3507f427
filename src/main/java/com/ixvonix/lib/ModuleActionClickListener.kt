/*
 * Dispatches clicks on the module detail screen by an int kind fixed at construction, so one class
 * serves several buttons. Kinds 3 and 4 share one purchase flow: check the price and the balance,
 * ask for confirmation, consume the diamonds, then unlock each still-locked priced picture and
 * send one change notice. An unknown kind throws only when clicked, not when the listener is
 * built.
 */
package com.ixvonix.lib

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog
import com.norsalix.art.activity.fragment.PromotionStoreDialog

/**
 * The module screen's buttons, by [kind]: 0 is "get premium" of the buy-all bar, which opens the
 * subscription offer; 1 is the back button; 2 the diamond balance, which opens the store; 3 and 4
 * buy every priced picture not yet unlocked with diamonds, 3 at the subscriber's half price.
 */
class ModuleActionClickListener(private val activity: ModuleDetailActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val intent = ChristmasPromotionActivity.PromotionIntentFactory.createIntent(
                    activity, false, "4.99usd_week", null, "vip", 48
                )
                // Starts the promotion screen through startActivitySafely, with the weekly product
                // id "4.99usd_week" and the source "vip".
                ModuleDetailActivity.startActivitySafely(activity, intent)
            }
            1 -> activity.finish()
            2 -> showStore()
            // Kind 3 halves with integer division: a total of 25 gives 12, so an odd total rounds
            // down.
            3, 4 -> buyAll(if (kind == 3) activity.totalDiamondPrice / 2 else activity.totalDiamondPrice)
            else -> throw IllegalArgumentException("No click listener of kind $kind")
        }
    }

    private fun showStore() {
        // When canShow refuses, the click does nothing visible.
        if (PromotionStoreDialog.canShow(activity)) {
            PromotionStoreDialog.newInstance("purchase").show(activity.supportFragmentManager, "promotion_store_dialog")
        }
    }

    /** Confirms the price, then spends it and records every locked priced picture as unlocked by "diamond". */
    private fun buyAll(price: Int) {
        // A price of 0 ends here with no dialog; for example, kind 3 with a total of 1 halves to
        // 0.
        if (price <= 0) return
        // A null view model counts as unable to afford, so the store opens and the insufficient
        // toast shows.
        if (activity.diamondViewModel?.canAfford(price) != true) {
            showStore()
            ToastUtil.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
            return
        }
        val dialog = DiamondPurchaseConfirmDialog.DiamondPurchaseDialogFactory.newInstance(price)
        dialog.listener = DiamondPurchaseConfirmDialog.DiamondPurchaseListener {
            // The balance is checked again when the user confirms; if consuming fails, nothing is
            // unlocked.
            if (activity.diamondViewModel?.tryConsume(price) != true) {
                ToastUtil.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
                return@DiamondPurchaseListener
            }
            val themeName = activity.intent.getStringExtra("extra_module_theme_id")
            // Walks the pairs of picture id and price in adLocationList; the price is not used
            // here.
            for ((taskId, _) in activity.adLocationList) {
                // Pictures already in unlockTaskInfos are skipped, so only still-locked ones are
                // unlocked and logged.
                if (activity.unlockTaskInfos.any { it.taskId == taskId }) continue
                activity.subscribeViewModel.unlock(taskId, "diamond")
                AnalyticsTracker.logEvent(Bundle().apply {
                    putString("cardName", taskId)
                    putString("themeName", themeName)
                }, "Explorer_ImagePurchase_onCreate")
            }
            // Sent once after the loop, not once per picture.
            SharedPrefsHelper.notifyChanged(activity, "type_unlock_task")
        }
        dialog.show(activity.supportFragmentManager, "diamond_confirm")
    }
}
