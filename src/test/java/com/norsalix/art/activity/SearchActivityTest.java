/*
 * Checks that search fills its list with a title row and rows under it, for a keyword and for no
 * keyword. A helper opens the screen with the keyword and search enabled, then polls until at
 * least two rows show, because results come from the test backend and post back to the main
 * thread. One test opens the last row and expects the painting screen; the other expects the
 * popular words under their title.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.norsalix.art.BackendRule;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search: the rows under the title show, so a result opens when tapped and the popular words are there. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Gives search a backend to load results and popular words from.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens search for the keyword and waits for rows under its title. */
    private static SearchActivity search(String keyword) throws InterruptedException {
        // The keyword and enable_search extras are what the screen reads to search on open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("keyword", keyword).putExtra("enable_search", true);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Stops once at least two rows show, the title plus one below it, or after 5 seconds; the
        // caller's assertion decides which.
        for (long deadline = System.currentTimeMillis() + 5_000; screen.rvSearch.getChildCount() < 2 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return screen;
    }

    @Test
    public void aResultUnderTheTitleOpensWhenTapped() throws Exception {
        SearchActivity screen = search("cat");
        assertTrue(screen.rvSearch.getChildCount() > 1);
        // The last row lies under the title, so it is a result and not the title itself.
        screen.rvSearch.getChildAt(screen.rvSearch.getChildCount() - 1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void thePopularWordsShowUnderTheirTitle() throws Exception {
        // With no keyword the screen shows the popular words, which also need a title and at least
        // one row.
        assertTrue(search(null).rvSearch.getChildCount() > 1);
    }
}
