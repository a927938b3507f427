/*
 * Handles clicks for one of two owners, chosen by the constructor used, which fixes kind, count
 * and target for good. A banner click acts only when the remote config reports create as enabled.
 * It then notifies the adapter's listener, if one is set, and opens the banner at position count.
 * A dialog click logs an analytics event whose name carries count, then dismisses the dialog.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.DailyRewardDialog;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

public final class DialogClickHandler implements View.OnClickListener {
    // 0: daily reward dialog, 1: banner adapter
    public final int kind;
    public final int count;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                BannerAdapter adapter = (BannerAdapter) this.target;
                // For banners, count holds the adapter position of the clicked item.
                int position = this.count;
                FirebaseRemoteConfigManager.Companion companion = FirebaseRemoteConfigManager.Companion;
                // With create disabled, a banner click does nothing at all, not even the listener
                // call.
                if (FirebaseRemoteConfigManager.Companion.getInstance().isCreateEnabled()) {
                    BannerAdapter.BannerCallback2 listener = adapter.getListener();
                    if (listener != null) {
                        listener.onCreateClick();
                    }
                    BannerAdapter.openBanner(adapter.getBannerId(position));
                    return;
                }
                return;
            }
            // Any kind other than 1 is treated as the daily reward dialog, so target must be a
            // DailyRewardDialog.
            default: {
                int count = this.count;
                BaseDialogFragment dialog = (DailyRewardDialog) this.target;
                int flags = DailyRewardDialog.DEFAULT_STATE;
                AnalyticsTracker.Companion companion = AnalyticsTracker.Companion;
                // count is the single argument for the %s in the pattern, so a count of 5 names
                // the event Daily_5PropEarned_Dialog_onClick.
                String eventName = StringHelper.formatArgs(new Object[]{count}, 1, "Daily_%sPropEarned_Dialog_onClick", "format(...)");
                Bundle bundle = BundleUtils.bundleOf("button", "Get");
                AnalyticsTracker.logEvent(bundle, eventName);
                // dismissAllowingStateLoss still dismisses after the host's state has been saved,
                // where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }

    public DialogClickHandler(int count, DailyRewardDialog target) {
        this.kind = 0;
        this.count = count;
        this.target = target;
    }

    public DialogClickHandler(BannerAdapter target, int count) {
        this.kind = 1;
        this.target = target;
        this.count = count;
    }
}
