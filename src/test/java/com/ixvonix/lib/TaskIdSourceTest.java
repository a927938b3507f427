/*
 * Runs TaskIdSource as a Single's subscribe logic for one id, twice, and expects 1 each time.
 * ResultSource must then report that id's execute state as "Done" and list it exactly once among
 * the Done states. Exactly once shows that the second run did not add a second row.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import com.norsalix.art.model.ExecuteStatus;
import io.reactivex.Single;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A finished picture is stored as Done, and the lists that read the execute states find it so. */
@RunWith(RobolectricTestRunner.class)
public class TaskIdSourceTest {
    @Test
    public void finishedPictureReadsDone() {
        String id = "finish_test";
        // blockingGet waits on this thread until the source emits, so the state is stored before
        // it is read.
        assertEquals(Integer.valueOf(1), Single.create(new TaskIdSource(id)).blockingGet());
        // Finished again: the same row is updated.
        assertEquals(Integer.valueOf(1), Single.create(new TaskIdSource(id)).blockingGet());

        assertEquals("Done", ResultSource.getExecuteState(id).status);
        assertEquals(1, ResultSource.getStatesByStatus(ExecuteStatus.Done).stream().filter(s -> s.taskId.equals(id)).count());
    }
}
