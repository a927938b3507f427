// Stand-in for com.inmobi.adapters.applovin.ALInMobiCustomMediationAdapter of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.adapters.applovin;

public class ALInMobiCustomMediationAdapter implements com.applovin.mediation.adapter.MaxAdapter {
    /** Passes InMobi's init result on to MAX's completion listener. */
    public static void a(ALInMobiCustomMediationAdapter adapter, com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener listener, Error error) {
        if (listener == null) return;
        if (error == null) listener.onCompletion(InitializationStatus.INITIALIZED_SUCCESS, null);
        else listener.onCompletion(InitializationStatus.INITIALIZED_FAILURE, error.getMessage());
    }
}
