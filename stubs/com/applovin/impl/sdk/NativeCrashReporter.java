// Stand-in for com.applovin.impl.sdk.NativeCrashReporter of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public class NativeCrashReporter {
    public com.applovin.impl.sdk.g.b last;

    public static void a(NativeCrashReporter reporter, com.applovin.impl.sdk.g.b report) { reporter.last = report; }
}
