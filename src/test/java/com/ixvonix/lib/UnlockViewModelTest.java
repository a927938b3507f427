/*
 * Observes UnlockViewModel.getUnlockedTasks with observeForever, which needs no lifecycle owner,
 * and records every list it emits. Once the first list arrives, the test checks that unlock_test
 * is not in it. It then calls unlock with source "ad" and waits until the latest list holds that
 * entry.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norsalix.art.database.entity.UnlockTaskInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An unlocked picture is recorded, and the screens watching the unlocks hear of it. */
@RunWith(RobolectricTestRunner.class)
public class UnlockViewModelTest {
    @Test
    public void unlockedPictureReachesTheWatchers() throws Exception {
        UnlockViewModel model = new UnlockViewModel(RuntimeEnvironment.getApplication());
        List<List<UnlockTaskInfo>> seen = new ArrayList<>();
        model.getUnlockedTasks().observeForever(seen::add);
        // Waiting for the first emission makes the following check run on real data rather than on
        // an empty record; its result is not asserted, since an empty record also reads as not
        // unlocked.
        await(() -> !seen.isEmpty());
        assertFalse(unlocked(seen));

        model.unlock("unlock_test", "ad");
        assertTrue(await(() -> unlocked(seen)));
    }

    /**
     * Polls the same way as the other tests: the main looper is idled so values posted to the
     * LiveData reach the observer, background threads get 20 ms of real time, and the check is
     * repeated once after the 20 s deadline.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private static boolean unlocked(List<List<UnlockTaskInfo>> seen) {
        // Only the latest list counts, because earlier emissions are snapshots taken before the
        // unlock.
        return !seen.isEmpty() && seen.get(seen.size() - 1).stream()
                .anyMatch(info -> info.taskId.equals("unlock_test") && "ad".equals(info.source));
    }
}
