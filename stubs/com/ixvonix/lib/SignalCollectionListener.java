// Stand-in for Unity Ads' SCAR signal listener (compiled into the app under this name).
package com.ixvonix.lib;

public interface SignalCollectionListener {
    void onSignalCollected(String signalName, String signal);

    void onSignalFailure(String signalName, String errorMessage);
}
