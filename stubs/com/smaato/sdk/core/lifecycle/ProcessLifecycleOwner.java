// Stand-in for com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.lifecycle;

public class ProcessLifecycleOwner {
    private boolean started;

    /** Marks the process as started. */
    public static void a(ProcessLifecycleOwner owner) {
        owner.started = true;
    }
}
