/*
 * Checks that the settings screen stores what its controls change. A switch is flipped, the screen
 * closed and a new one built, which must show the stored state; the double hints switch must be
 * visible and write its preference; the painting effect dialog must move the selection to the
 * tapped choice and store it. Every screen reads the app's preferences when built, so each check
 * passes only if the value was written, not just shown.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A settings switch keeps its state: the screen opened again shows it as it was left; the double hints switch shows.
 * The painting effect dialog shows the tapped choice selected and stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void aSwitchPersistsAcrossReopening() {
        // Built fresh, so the switch shows whatever is stored.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat vibration = settings.findViewById(R.id.vibration_switch);
        // Vibration starts off here, so one click turns it on.
        assertFalse(vibration.isChecked());
        vibration.performClick();
        // Closing the first screen leaves the stored value as the only state the next one can
        // read.
        settings.finish();

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A new screen must show the switch as it was left.
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.vibration_switch)).isChecked());
    }

    @Test
    public void theDoubleHintsSwitchShowsAndStoresItsState() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat doubleHints = settings.findViewById(R.id.switch_double_hints);
        // The switch and its label must both be visible.
        assertTrue(doubleHints.getVisibility() == View.VISIBLE && settings.findViewById(R.id.tv_double_hints).getVisibility() == View.VISIBLE);
        doubleHints.performClick();
        // Read with true as the default, so false can only come from the value the click stored.
        assertFalse(PrefUtils.getBoolean(settings, "prefShowDoubleHints", true));
    }

    @Test
    public void paintingEffectOffIsSelectedAndStored() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Finger.tap(settings.findViewById(R.id.tv_effect));
        // The effect dialog is added to the activity's fragment manager under
        // "settings_anim_effect".
        View dialog = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("settings_anim_effect")).requireView();
        // With nothing stored yet, the effect shows as on.
        assertTrue(dialog.findViewById(R.id.anim_effect_on).isSelected());

        // Tapping off must move the selection from on to off.
        Finger.tap(dialog.findViewById(R.id.anim_effect_off));
        assertTrue(dialog.findViewById(R.id.anim_effect_off).isSelected());
        assertFalse(dialog.findViewById(R.id.anim_effect_on).isSelected());
        // Read with true as the default, so false proves the choice was stored.
        assertFalse(PrefUtils.getBoolean(settings, "prefAnimEffectThumbnail", true));
    }
}
