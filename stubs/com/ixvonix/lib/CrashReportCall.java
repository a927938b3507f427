// Stand-in for the crash-time report sending of Firebase Crashlytics (its controller's captured
// call, compiled into the app under this name): the controller, and whether the reports of the
// crashing session are sent at once.
package com.ixvonix.lib;

public final class CrashReportCall {
    public final MediaHost host;
    public final boolean sendAtCrash;

    public CrashReportCall(MediaHost host, boolean sendAtCrash) {
        this.host = host;
        this.sendAtCrash = sendAtCrash;
    }
}
