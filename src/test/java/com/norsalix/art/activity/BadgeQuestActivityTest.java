package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.BackendRule;
import com.norsalix.art.Finger;
import com.norsalix.art.activity.fragment.BadgeQuestCollectedFragment;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Badge Quest's My badges tab lists the badges whose pictures are all collected, and no other. */
@RunWith(RobolectricTestRunner.class)
public class BadgeQuestActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void myBadgesListsTheCollectedBadgeAndNotTheUncollectedOne() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // the start's fetch of the remote config ends first
        Map<String, Object> config = FirebaseRemoteConfigManager.getInstance().configValues;
        config.put("badge_info_list", "[{\"id\":\"b1\",\"key\":\"b1\",\"title\":\"Rose badge\",\"taskIds\":[\"p04\",\"p06\"],"
                + "\"collectedIds\":[\"p04\",\"p06\"]},{\"id\":\"b2\",\"key\":\"b2\",\"title\":\"Cat badge\","
                + "\"taskIds\":[\"p01\",\"p02\"],\"collectedIds\":[\"p01\"]}]");
        try {
            BadgeQuestActivity screen = Robolectric.buildActivity(BadgeQuestActivity.class,
                    BadgeQuestActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
            Finger.tap(screen.findViewById(R.id.tv_tab_collected));

            RecyclerView[] list = new RecyclerView[1];
            BackendRule.waitFor(() -> {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    if (page instanceof BadgeQuestCollectedFragment) list[0] = page.requireView().findViewById(R.id.rv_item_list);
                }
                return list[0] != null && list[0].getChildCount() > 0;
            });
            assertEquals(1, list[0].getChildCount());
            assertEquals("Rose badge", ((TextView) list[0].getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        } finally {
            config.remove("badge_info_list");
        }
    }
}
