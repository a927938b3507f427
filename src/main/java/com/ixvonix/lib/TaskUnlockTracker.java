/*
 * Maps the reward kind to a source label, 1 to "flop" and any other to "reward", and writes the
 * unlock synchronously through TaskUnlockRecorder.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

/** Records a picture won as a reward as unlocked: kind 1 is the lucky flop's card. */
public final class TaskUnlockTracker {
    public static final TaskUnlockTracker INSTANCE = new TaskUnlockTracker();

    private TaskUnlockTracker() {
    }

    public static void record(int kind, PaintingTaskBrief task) {
        TaskUnlockRecorder.recordUnlock(task.getId(), kind == 1 ? "flop" : "reward");
    }
}
