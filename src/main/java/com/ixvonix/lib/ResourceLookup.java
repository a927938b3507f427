/*
 * Three static helpers that all call Resources.getIdentifier with the same arguments, under
 * different names for different callers.
 */
package com.ixvonix.lib;

import android.content.res.Resources;

/** Looks a resource up by name and type in a package; 0 when there is none. */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    public static int getIdentifier(Resources resources, String name, String type, String packageName) {
        return resources.getIdentifier(name, type, packageName);
    }

    public static int getResourceId(Resources resources, String name, String type, String packageName) {
        return resources.getIdentifier(name, type, packageName);
    }

    public static int idOf(Resources resources, String name, String type, String packageName) {
        return resources.getIdentifier(name, type, packageName);
    }
}
