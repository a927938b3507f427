// Stand-in for PubMatic's network handler (com.pubmatic.sdk.common.network.POBNetworkHandler): only
// its result listener type.
package com.pubmatic.sdk.common.network;

public class POBNetworkHandler {
    public interface POBNetworkResultListener {
        void onResult(POBNetworkResult result);
    }
}
