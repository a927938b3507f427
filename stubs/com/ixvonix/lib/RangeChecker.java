// Stand-in for an SDK's range check (compiled into the app under this name): a condition over five
// ints.
package com.ixvonix.lib;

public final class RangeChecker {
    private RangeChecker() {
    }

    public interface Condition {
        boolean evaluate(int a, int b, int c, int d, int e);
    }
}
