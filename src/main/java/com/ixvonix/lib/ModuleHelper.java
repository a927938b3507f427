/*
 * Holds a constant and a function object that maps a module to its id, so that a module list can
 * use it as the key for removing repeated modules.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.Module;

import kotlin.jvm.functions.Function1;

/** Helpers of the module lists. */
public final class ModuleHelper {
    public static final int STABLE = 0;

    private ModuleHelper() {
    }

    /** Picks a module's id, by which a module list drops its repeats. */
    public static final class ItemCollector<T extends Module> implements Function1<T, String> {
        @Override
        public String invoke(T module) {
            return module.getId();
        }
    }
}
