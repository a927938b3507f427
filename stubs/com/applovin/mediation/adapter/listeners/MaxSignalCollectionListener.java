// Stand-in for com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.adapter.listeners;

public interface MaxSignalCollectionListener {
    void onSignalCollected(String signal);

    void onSignalCollectionFailed(String errorMessage);
}
