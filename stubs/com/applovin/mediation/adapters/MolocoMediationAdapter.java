// Stand-in for com.applovin.mediation.adapters.MolocoMediationAdapter of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.adapters;

public class MolocoMediationAdapter implements com.applovin.mediation.adapter.MaxAdapter {
    /** Passes Moloco's init status on to MAX's completion listener. */
    public static void f(MolocoMediationAdapter adapter, com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener listener, com.moloco.sdk.publisher.MolocoInitStatus status) {
        if (listener == null) return;
        boolean ok = status != null && status.getInitialization() == com.moloco.sdk.publisher.Initialization.SUCCESS;
        listener.onCompletion(ok ? InitializationStatus.INITIALIZED_SUCCESS : InitializationStatus.INITIALIZED_FAILURE, ok ? null : "Moloco init failed");
    }

    /** Passes a Moloco bid token on to MAX's signal listener. */
    public static void h(MolocoMediationAdapter adapter, com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener listener, String token, com.moloco.sdk.publisher.MolocoAdError.ErrorType error) {
        if (listener == null) return;
        if (error == null) listener.onSignalCollected(token);
        else listener.onSignalCollectionFailed(error.name());
    }
}
