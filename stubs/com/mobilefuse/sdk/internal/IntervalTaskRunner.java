// Stand-in for com.mobilefuse.sdk.internal.IntervalTaskRunner of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.internal;

public class IntervalTaskRunner {
    public int runs;

    public static void a(IntervalTaskRunner runner) { runner.runs++; }
}
