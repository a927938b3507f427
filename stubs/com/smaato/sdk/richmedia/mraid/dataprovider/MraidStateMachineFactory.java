// Stand-in for com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidStateMachineFactory {
    public enum State {
        LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN
    }
}
