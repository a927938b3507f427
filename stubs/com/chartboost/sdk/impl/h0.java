// Stand-in for a Chartboost internal (com.chartboost.sdk.impl.h0): it holds the e2 it is handed.
package com.chartboost.sdk.impl;

public class h0 {
    public e2 value;

    public static void a(h0 target, e2 value) {
        target.value = value;
    }
}
