// Stand-in for Unity Ads' SCAR signal callback (compiled into the app under this name): hands a made
// signal, or its failure, to the listener and leaves the dispatch group.
package com.ixvonix.lib;

public class SignalCallback {
    public final SignalCollectionListener listener;
    public final Object owner;
    public final SignalDispatchGroup dispatchGroup;

    public SignalCallback(SignalCollectionListener listener, Object owner, SignalDispatchGroup dispatchGroup) {
        this.listener = listener;
        this.owner = owner;
        this.dispatchGroup = dispatchGroup;
    }

    public void onSuccess(String signalName, String signal) {
        if (listener != null) {
            listener.onSignalCollected(signalName, signal);
        }
        dispatchGroup.leave();
    }

    public void onFailure(String signalName, String errorMessage) {
        if (listener != null) {
            listener.onSignalFailure(signalName, errorMessage);
        }
        dispatchGroup.leave();
    }
}
