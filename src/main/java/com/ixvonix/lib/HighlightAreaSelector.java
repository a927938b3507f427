/*
 * Marks exactly the given row as selected among the registered highlight area rows.
 */
package com.ixvonix.lib;

import com.norsalix.art.view.SettingsHighlightAreaItem;

import java.util.ArrayList;
import java.util.List;

/** Keeps one of the settings' highlight area rows selected. */
public final class HighlightAreaSelector {
    public final List<SettingsHighlightAreaItem> items = new ArrayList<>();

    /** Selects the item and unselects the others. */
    public void select(SettingsHighlightAreaItem item) {
        for (SettingsHighlightAreaItem each : items) {
            if (each != null) {
                // Rows are compared by identity and null entries are skipped, so selecting null or
                // a row not in the list unselects every row.
                each.setSelected(each == item);
            }
        }
    }
}
