// Stand-in for com.smaato.sdk.core.util.StateMachine of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util;

public class StateMachine<E, S> {
    public interface Listener<S> {
        void onStateChanged(S oldState, S newState, Metadata metadata);
    }
}
