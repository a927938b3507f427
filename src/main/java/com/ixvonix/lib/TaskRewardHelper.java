/*
 * Reports each milestone id at most once per install, keeping a flag per id in preferences.
 */
package com.ixvonix.lib;

import android.os.Bundle;

/**
 * The engagement milestones the analytics events mark (ids such as 28 to 33 for the 4th to 9th
 * picture tapped): each is reported once per install, as the event "Task_Reward" with its id.
 */
public final class TaskRewardHelper {
    /** Whether milestones are reported at all. */
    public static boolean enabled = true;

    private TaskRewardHelper() {
    }

    public static void notifyReward(int rewardId) {
        // While disabled nothing is flagged, so the milestone can still be reported once enabled
        // again.
        if (!enabled) {
            return;
        }
        // Example: id 28 uses the flag "prefTaskReward28".
        String key = "prefTaskReward" + rewardId;
        if (PrefUtils.getBoolean(key, false)) {
            return;
        }
        // The flag is written before the event is sent, so later calls for this id return at once.
        PrefUtils.putBoolean(key, true);
        Bundle bundle = new Bundle();
        bundle.putInt("id", rewardId);
        Analytics.AnalyticsLogger.sendEvent(bundle, "Task_Reward");
    }
}
