// Stand-in for HyBid's HTTP client (net.pubnative.lite.sdk.network.PNHttpClient). No network: a
// queued request is dropped.
package net.pubnative.lite.sdk.network;

public final class PNHttpClient {
    private PNHttpClient() {
    }

    public static void a(PendingRequest request) {
        request.dropped = true;
    }
}
