package com.ixvonix.lib;

import com.norsalix.art.view.SettingsAnimEffectItem;

import java.util.ArrayList;
import java.util.List;

/** Keeps one of the settings' animation effect rows checked. */
public final class AnimEffectSelector {
    public final List<SettingsAnimEffectItem> items = new ArrayList<>();

    /** Checks the item and unchecks the others. */
    public void select(SettingsAnimEffectItem item) {
        for (SettingsAnimEffectItem each : items) {
            if (each != null) {
                each.setChecked(each == item);
            }
        }
    }
}
