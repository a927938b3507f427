package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.color.by.numbers.coloring.events.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A settings switch keeps its state: the screen opened again shows it as it was left. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void aSwitchPersistsAcrossReopening() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat vibration = settings.findViewById(R.id.vibration_switch);
        assertFalse(vibration.isChecked());
        vibration.performClick();
        settings.finish();

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.vibration_switch)).isChecked());
    }
}
