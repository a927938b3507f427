// Stand-in for Firebase Crashlytics' internal CrashlyticsCore: holds its controller.
package com.ixvonix.lib;

public final class CrashReportCore {
    public final CrashReportController controller;

    public CrashReportCore(CrashReportController controller) {
        this.controller = controller;
    }
}
