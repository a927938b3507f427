// Stand-in for com.applovin.mediation.adapter.MaxAdapter of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus { INITIALIZED_SUCCESS, INITIALIZED_FAILURE, INITIALIZED_UNKNOWN, DOES_NOT_APPLY, INITIALIZING, NOT_INITIALIZED }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}
