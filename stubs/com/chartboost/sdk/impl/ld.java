// Stand-in for a Chartboost internal (com.chartboost.sdk.impl.ld): only its callback type is named.
package com.chartboost.sdk.impl;

public final class ld {
    private ld() {
    }

    public interface b {
        void a();
    }
}
