/*
 * Robolectric test that submits an empty password on the developer screen and checks that the
 * password panel stays visible. A tap on the discover exhibition reward tool then opens no dialog
 * under its debug tag.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer screen stays behind its password panel while no admin password is set: its tools take no tap. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {
    @Test
    public void anEmptyPasswordDoesNotOpenThePanel() {
        DeveloperActivity screen = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        screen.etPassword.setText("");
        screen.findViewById(R.id.tv_enter_password).performClick();
        assertEquals(View.VISIBLE, screen.clPassword.getVisibility());

        // The tool is tapped while the panel still covers the screen, so the missing debug dialog
        // shows that the tap was not taken.
        Finger.tap(screen.findViewById(R.id.tv_discover_exhibition_reward));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("debug_discover_exhibition_reward"));
    }
}
