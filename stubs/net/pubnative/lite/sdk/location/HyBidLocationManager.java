// Stand-in for HyBid's location manager (net.pubnative.lite.sdk.location.HyBidLocationManager). No
// location is read here; it only notes that updates were stopped.
package net.pubnative.lite.sdk.location;

public class HyBidLocationManager {
    public boolean stopped;

    public static void c(HyBidLocationManager manager) {
        manager.stopped = true;
    }
}
