/*
 * On each click the host is told first, and the click is logged with cardName set to the task id
 * and eventKey to the event's id. The dialog's AdSlot then decides. When it cannot show, finish
 * runs at once. Otherwise the loading bar appears and the slot loads: the ad is shown on load and
 * finish runs when it closes, or finish runs straight away if the load fails. The host's preview
 * call and the dismiss live only in finish, so every branch closes the dialog the same way.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.CardEventUnlockDialog;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.CardEventInfo;

/**
 * The won card's button: the host is told, then the dialog's interstitial plays when ads are on
 * (loaded first if need be), and afterwards the host opens the picture and the dialog closes.
 */
public final class UnlockClickListener implements View.OnClickListener {
    public final CardEventUnlockDialog dialog;
    public final String taskId;
    public final FragmentActivity activity;
    public final CardEventInfo event;

    public UnlockClickListener(CardEventUnlockDialog dialog, String taskId, FragmentActivity activity, CardEventInfo event) {
        this.dialog = dialog;
        this.taskId = taskId;
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        CardEventUnlockDialog.CardEventListener listener = dialog.listener;
        if (listener != null) {
            listener.onUnlockClick();
        }
        Bundle bundle = BundleUtils.of("cardName", taskId);
        bundle.putString("eventKey", event.getId());
        Analytics.logEvent(bundle, "CardEvent_GetImageDialog_onClick");
        AdSlot ad = dialog.tracker;
        // A slot that cannot show skips both the ad and the loading bar.
        if (!ad.canShow(false)) {
            finish();
            return;
        }
        if (dialog.loadingBar != null) {
            dialog.loadingBar.setVisibility(View.VISIBLE);
        }
        ad.load(activity, new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object loaded) {
                ad.show(activity, new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
            }

            @Override
            public void onAdLoadFailed(String failDescription) {
                finish();
            }
        });
    }

    /** The host opens the picture, and the dialog closes. */
    private void finish() {
        CardEventUnlockDialog.CardEventListener listener = dialog.listener;
        if (listener != null) {
            listener.onPreviewReady(taskId);
        }
        // dismissAllowingStateLoss dismisses even after the activity's state was saved, where
        // plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
    }
}
