/*
 * Holds one mutable static Module shared by every caller; it starts as an empty Module rather than
 * null, so readers need no null check.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.Module;

/**
 * The module whose detail page is open ({@link #current}; an empty module while none is), so that
 * a picture finished from it is credited to that page.
 */
public final class ModuleRegistry {
    public static Module current = new Module();

    private ModuleRegistry() {
    }
}
