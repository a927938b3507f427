// Stand-in for com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
    private String advertisingId;
    private boolean trackingEnabled;

    /** No services here: the id stays unset and tracking stays off. */
    public void fetchGAIDandTrackingEnabled() {
        advertisingId = null;
        trackingEnabled = false;
    }
}
