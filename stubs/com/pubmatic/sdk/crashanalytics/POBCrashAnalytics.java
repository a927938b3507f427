// Stand-in for PubMatic's crash analytics (com.pubmatic.sdk.crashanalytics.POBCrashAnalytics): only
// its crash report listener, which counts the steps it is told of.
package com.pubmatic.sdk.crashanalytics;

public class POBCrashAnalytics {
    public static class POBCrashReporterListenerImpl {
        public int started;
        public int finished;

        public static void c(POBCrashReporterListenerImpl listener) {
            listener.started++;
        }

        public static void d(POBCrashReporterListenerImpl listener) {
            listener.finished++;
        }
    }
}
