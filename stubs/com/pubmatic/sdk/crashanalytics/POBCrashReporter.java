// Stand-in for PubMatic's crash reporter (com.pubmatic.sdk.crashanalytics.POBCrashReporter): it holds
// the last upload result it is handed.
package com.pubmatic.sdk.crashanalytics;

import com.pubmatic.sdk.common.network.POBNetworkResult;

public final class POBCrashReporter {
    public static POBNetworkResult lastResult;

    private POBCrashReporter() {
    }

    public static void b(POBNetworkResult result) {
        lastResult = result;
    }
}
