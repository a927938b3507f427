/*
 * Wraps the list in an object so it can be stored and read back as one value. getItems never
 * returns null.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The list of cached prices stored as one JSON preference. A null list starts empty.
 */
public final class PriceInfoList {
    @Nullable
    private List<PriceInfo> items;

    public PriceInfoList(@Nullable List<PriceInfo> items) {
        // The caller's list is kept as given, not copied, so later changes to that list show here.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @NotNull
    public List<PriceInfo> getItems() {
        // Gson leaves the field null when the JSON has no items.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
