// Stand-in for the empty immutable list of the media player's repackaged Guava (compiled into the app
// under this name).
package com.ixvonix.lib;

import com.google.common.collect.ImmutableList;

public final class ArrayBackedList {
    public static final ImmutableList<Object> EMPTY = ImmutableList.of();

    private ArrayBackedList() {
    }
}
