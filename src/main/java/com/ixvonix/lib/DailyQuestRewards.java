/*
 * Maps a daily quest level to its reward by checking thresholds from the highest down.
 */
package com.ixvonix.lib;

/** The reward of each level of the daily quest: the more pictures the level asks, the more it gives. */
public final class DailyQuestRewards {
    private DailyQuestRewards() {
    }

    /** The diamonds (or hints) of the quest level: 5 up to level 3, 10 at 5, 15 at 7, 20 at 10. */
    public static int rewardForLevel(int level) {
        // The first threshold that passes wins. For example, level 8 fails 10, passes 7 and gets
        // 15, while 0 or a negative level gets 5.
        if (level >= 10) {
            return 20;
        }
        if (level >= 7) {
            return 15;
        }
        if (level >= 5) {
            return 10;
        }
        return 5;
    }
}
