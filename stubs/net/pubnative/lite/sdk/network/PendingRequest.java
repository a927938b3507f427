// Stand-in for HyBid's queued request (net.pubnative.lite.sdk.network.PendingRequest).
package net.pubnative.lite.sdk.network;

public class PendingRequest {
    public boolean dropped;
}
