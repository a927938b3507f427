/*
 * A zero-argument lambda that toggles mute. It calls `onMuteChange` with the opposite of `muted`
 * and replaces the state with a new `MuteState` that keeps progress and total. It then passes the
 * new state and an action to `onStateChange`, and finally calls `onDone` if one is set.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class MuteToggleAction extends ComposeLambdaBase implements ResultProvider
{
    public final Function1<Boolean, Unit> onMuteChange;

    /**
     * Captured at construction rather than read from the state, so one instance toggles the same
     * way each time it is invoked.
     */
    public final boolean muted;

    public final Function2Interface<ComposeState.Content.MuteState, ComposeState.Content.MuteState.MuteAction, Unit> onStateChange;

    public final ResultProvider<Unit> onDone;

    public final MutableState<ComposeState.Content.MuteState> stateHolder;

    @Override
    public final Object invoke()
    {
        ComposeState.Content.MuteState.MuteAction targetAction = ComposeState.Content.MuteState.MuteAction.MUTE;
        ComposeState.Content.MuteState.MuteAction originAction = ComposeState.Content.MuteState.MuteAction.UNMUTE;
        // Traced: with `muted` true, this gets false, the state action becomes MUTE and
        // `onStateChange` gets UNMUTE. With `muted` false, this gets true, the state action
        // becomes UNMUTE and `onStateChange` gets MUTE.
        onMuteChange.invoke(!muted);
        MutableState<ComposeState.Content.MuteState> state = this.stateHolder;
        // Progress and total are copied from the current value, so only the action changes.
        state.setValue(new ComposeState.Content.MuteState(muted ? targetAction : originAction, ((ComposeState.Content.MuteState) state.getValue()).progress, ((ComposeState.Content.MuteState) this.stateHolder.getValue()).total));
        // Reads the holder after `setValue`, so the callback sees the state that was just written.
        this.onStateChange.invoke(this.stateHolder.getValue(), muted ? originAction : targetAction);
        ResultProvider<Unit> callback = this.onDone;
        if (callback != null)
        {
            callback.invoke();
        }

        return Unit.INSTANCE;
    }

    public MuteToggleAction(Function1<? super Boolean, Unit> onMuteChange, boolean muted, Function2Interface<? super ComposeState.Content.MuteState, ? super ComposeState.Content.MuteState.MuteAction, Unit> onStateChange, ResultProvider<Unit> onDone, MutableState<ComposeState.Content.MuteState> stateHolder)
    {
        // Arity 0, matching the no-argument `invoke`.
        super(0);
        this.onMuteChange = (Function1<Boolean, Unit>) onMuteChange;
        this.muted = muted;
        this.onStateChange = (Function2Interface<ComposeState.Content.MuteState, ComposeState.Content.MuteState.MuteAction, Unit>) onStateChange;
        this.onDone = onDone;
        this.stateHolder = stateHolder;
    }
}
