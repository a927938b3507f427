// Stand-in for an ad SDK's table of the values each mode stands for (compiled into the app under
// this name): mode n stands for the values 0 to n.
package com.ixvonix.lib;

public final class ModeTable {
    public static final ModeTable INSTANCE = new ModeTable();

    private ModeTable() {
    }

    public static Integer[] valuesFor(int mode) {
        Integer[] values = new Integer[Math.max(mode + 1, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = i;
        }
        return values;
    }
}
