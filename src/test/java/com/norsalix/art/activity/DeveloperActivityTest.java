package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.color.by.numbers.coloring.events.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer screen stays behind its password panel while no admin password is set. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {
    @Test
    public void anEmptyPasswordDoesNotOpenThePanel() {
        DeveloperActivity screen = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        screen.etPassword.setText("");
        screen.findViewById(R.id.tv_enter_password).performClick();
        assertEquals(View.VISIBLE, screen.clPassword.getVisibility());
    }
}
