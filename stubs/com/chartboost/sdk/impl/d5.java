// Stand-in for a Chartboost internal (com.chartboost.sdk.impl.d5): its crash hook passes the crash
// on to the handler it is handed.
package com.chartboost.sdk.impl;

public final class d5 {
    private d5() {
    }

    public static void a(Thread.UncaughtExceptionHandler handler, Thread thread, Throwable throwable) {
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
