// Stand-in for com.mobilefuse.sdk.AdmCacheMonitor of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk;

public class AdmCacheMonitor {
    public boolean expired;

    public static void b(AdmCacheMonitor monitor) { monitor.expired = true; }
}
