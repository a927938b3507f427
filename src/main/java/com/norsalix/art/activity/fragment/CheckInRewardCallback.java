/*
 * Implements Kotlin's Function0 so Kotlin callers can invoke it like a lambda. invoke marks the
 * sign-in item signed in place, asks the adapter to redraw only that position, and returns Unit.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.SignAdapter;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.SignStatusEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs once the day's check-in reward dialog closed: the day shows as signed. */
public final class CheckInRewardCallback implements Function0<Unit> {
    public final ItemSignInfo itemSignInfo;
    public final SignAdapter adapter;
    public final int position;
    public final DailyTaskDialogFragment fragment;

    public CheckInRewardCallback(ItemSignInfo itemSignInfo, SignAdapter adapter, int position, DailyTaskDialogFragment fragment) {
        this.itemSignInfo = itemSignInfo;
        this.adapter = adapter;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        itemSignInfo.setStatus(SignStatusEnum.SIGN_STATUS_SIGNED.getValue());
        // position must be the item's current adapter position; otherwise a different row is
        // redrawn and the changed item waits for the next full refresh.
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
