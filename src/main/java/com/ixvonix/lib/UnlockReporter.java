/*
 * Calls TaskUnlockRecorder once per id, in list order. An empty list records nothing, and a
 * repeated id is recorded each time.
 */
package com.ixvonix.lib;

import java.util.List;

/** Records pictures as unlocked, all by one source, on the calling thread. */
public final class UnlockReporter {
    private UnlockReporter() {
    }

    public static void recordUnlocks(String source, List<String> taskIds) {
        for (String taskId : taskIds) {
            TaskUnlockRecorder.recordUnlock(taskId, source);
        }
    }
}
