/*
 * Turns a merchandise type into the int used to choose a branch. A null type, or any type other
 * than PERIODICAL and UNLIMITED, gives 0.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.Merchandise;

/** The branch number a merchandise type takes: 1 periodical, 2 unlimited, 0 any other. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int typeIndex(Merchandise.Type type) {
        if (type == Merchandise.Type.PERIODICAL) {
            return 1;
        }
        if (type == Merchandise.Type.UNLIMITED) {
            return 2;
        }
        return 0;
    }
}
