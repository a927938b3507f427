/*
 * Shows the subscription offer from the dialog_sub layout and logs its display and each button
 * choice. The subscribe button passes the first subscription SKU to the billing view model for
 * purchase. Both buttons close the dialog.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.PlanInitializer

/**
 * The subscription offer of the watermark edition's task detail dialog: "subscribe" starts the
 * purchase of the first subscription plan through the host's [billingViewModel]; a subscription
 * the store grants reaches the host through its billing state, which removes the watermark there.
 */
class SubDialogFragment : BaseDialogFragment() {
    /**
     * Set by the host before the dialog is shown. If it is still null, subscribe only closes the
     * dialog.
     */
    var billingViewModel: BillingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_sub, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.logEvent("WaterMark_SubDialog_onCreate")
        // If the layout has no tv_ok, the ?. skips the listener instead of throwing.
        view.findViewById<View>(R.id.tv_ok)?.setOnClickListener {
            val activity = activity
            val model = billingViewModel
            val sku = PlanInitializer.subscriptionSkus.firstOrNull()
            // Any missing piece (a detached fragment, no model, an empty SKU list) skips both the
            // event and the purchase, with no message to the user.
            if (activity != null && model != null && sku != null) {
                AnalyticsTracker.logEvent(BundleUtils.of("button", "subscribe"), "WaterMark_SubDialog_onClick")
                model.purchase(activity, sku, "subs")
            }
            // Dismisses even when no purchase started. The state-loss variant avoids the exception
            // a commit throws after onSaveInstanceState.
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            AnalyticsTracker.logEvent(BundleUtils.of("button", "cancel"), "WaterMark_SubDialog_onClick")
            dismissAllowingStateLoss()
        }
    }
}
