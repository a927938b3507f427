// Stand-in for io.bidmachine.NetworkAdUnit of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

public class NetworkAdUnit {
    private final String networkName;

    public NetworkAdUnit(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }
}
