// Stand-in for com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.richmedia.mraid.interactor;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;

public class MraidInteractor {
    private MraidStateMachineFactory.State state = MraidStateMachineFactory.State.LOADING;

    public interface Callback {
        void onCommand(String command);
    }

    /** Passes a command to the callback. */
    public static void e(String command, Callback callback) {
        callback.onCommand(command);
    }

    /** Keeps the new MRAID state. */
    public static void l(MraidInteractor interactor, MraidStateMachineFactory.State oldState, MraidStateMachineFactory.State newState, Metadata metadata) {
        interactor.state = newState;
    }

    /** No layout changes are tracked here, so there is nothing to check. */
    public void handleVisibilityParamsCheck() {
    }
}
