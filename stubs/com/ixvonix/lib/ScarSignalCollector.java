// Stand-in for Unity Ads' SCAR signal collector base (compiled into the app under this name): makes
// the bidding signal of each ad type and reports it through the dispatch group.
package com.ixvonix.lib;

import android.content.Context;

public abstract class ScarSignalCollector {
    public abstract void generateSignal(Context context, ScarAdType adType, SignalCollectionListener listener,
            SignalDispatchGroup dispatchGroup);

    public abstract void generateQueryInfo(Context context, String signalName, ScarAdType adType,
            SignalCollectionListener listener, SignalDispatchGroup dispatchGroup);

    /** Collects the signals of the given types; each one enters the group and leaves it once reported. */
    public void collectSignals(Context context, ScarAdType[] adTypes, SignalCollectionListener listener) {
        SignalDispatchGroup group = new SignalDispatchGroup();
        for (ScarAdType adType : adTypes) {
            group.enter();
            generateSignal(context, adType, listener, group);
        }
    }
}
