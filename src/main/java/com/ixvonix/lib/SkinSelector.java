/*
 * Enforces single selection over a public list of skin rows that callers fill.
 */
package com.ixvonix.lib;

import com.norsalix.art.view.SettingsSkinItem;

import java.util.ArrayList;
import java.util.List;

/** Keeps one of the settings' skin rows selected. */
public final class SkinSelector {
    public final List<SettingsSkinItem> items = new ArrayList<>();

    /** Selects the item and unselects the others. */
    public void select(SettingsSkinItem item) {
        for (SettingsSkinItem each : items) {
            if (each != null) {
                // Rows are compared by identity and null rows are skipped. An item that is not in
                // the list leaves every row unselected.
                each.setSelected(each == item);
            }
        }
    }
}
