/*
 * One class serves both streams, and the kind picks the branch on every change. When there is no
 * adapter, only the activity's stored state is updated.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme screen's state observers: kind 0 takes the unlocked pictures, which open without their
 * price or ad; kind 1 takes the premium state, under which the Halloween pictures are free.
 */
public final class ThemeStateObserver implements Observer<Object> {
    public final ThemeDetailActivity activity;
    public final int kind;

    public ThemeStateObserver(ThemeDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object value) {
        PagingAdapterBase adapter = activity.paintingTaskAdapter;
        if (kind == 0) {
            // A null emission counts as no unlocked pictures and clears any earlier unlocks.
            List<UnlockTaskInfo> unlocked = value == null ? new ArrayList<>() : (List<UnlockTaskInfo>) value;
            // Stored on the activity even while the adapter is null.
            activity.unlockTimeoutTasks = unlocked;
            if (adapter != null) {
                adapter.updateUnlockTaskInfos(unlocked);
            }
            return;
        }
        // Anything but Boolean.TRUE, null included, counts as not premium.
        boolean premium = Boolean.TRUE.equals(value);
        // The whole list is redrawn only when the mode flips; a repeated value does nothing.
        if (adapter != null && adapter.isHalloweenMode() != premium) {
            adapter.setHalloweenMode(premium);
            adapter.notifyDataSetChanged();
        }
    }
}
