/*
 * Zero-argument callback that, on each invoke, sets the state of its fragment's discover view
 * model to 1 and returns Unit.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.functions.Function0;

import com.ixvonix.lib.ComposeLambdaBase;
import kotlin.Unit;

public final class HintUseAction extends ComposeLambdaBase implements Function0 {
    public final DiscoverFragment parent;

    @Override
    public final Object invoke() {
        DiscoverFragment discoverFragment = parent;
        int i = DiscoverFragment.$stable;
        // Every call writes the same value 1, so repeated invocations leave the view model in the
        // same state.
        discoverFragment.getDiscoverViewModel().setState(1);
        return Unit.INSTANCE;
    }

    public HintUseAction(DiscoverFragment discoverFragment) {
        super(0);
        parent = discoverFragment;
    }
}
