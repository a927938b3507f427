/*
 * Runs as a coroutine body that hops to the main thread, opens the badge event screen for one
 * event id with source badge_gift, then dismisses the gift dialog. invoke returns Unit.INSTANCE at
 * once, so the caller sees it finish without suspending while the UI work runs on the main thread.
 */
package com.ixvonix.lib;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.EventItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The "go" of the badge event's gift dialog: the badge event's page opens and the dialog closes
 * (on the main thread). It completes without suspending.
 */
public final class BadgeGiftTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final FragmentActivity activity;
    private final BadgeEventInfo eventInfo;
    private final BadgeEventDialog dialog;

    public BadgeGiftTask(FragmentActivity activity, BadgeEventInfo eventInfo, BadgeEventDialog dialog, Continuation<?> completion) {
        this.activity = activity;
        this.eventInfo = eventInfo;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // runOnUiThread runs at once when already on the main thread and posts otherwise, so the
        // activity may be gone by the time it runs.
        activity.runOnUiThread(() -> {
            // The whole step is skipped when ActivityChecks.isAlive says no, and the dialog then
            // stays open.
            if (!ActivityChecks.isAlive(activity)) {
                return;
            }
            // The event page gets a fresh EventItem that carries only the id.
            EventItem event = new EventItem();
            event.setId(eventInfo.getId());
            Intent intent = BadgeEventActivity.BadgeEventNavigator.createIntent(activity, event, "badge_gift");
            activity.startActivity(intent);
            dialog.dismissAllowingStateLoss();
        });
        return Unit.INSTANCE;
    }
}
