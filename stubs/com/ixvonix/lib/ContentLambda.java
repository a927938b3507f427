// Stand-in for the Moloco SDK's composable content of an ad container (compiled into the app under
// this name): a (Composer, changed) function that draws no ad here.
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final AdViewModel viewModel;
    public final AdData adData;
    public final ViewVisibilityTracker viewVisibilityTracker;

    public ContentLambda(AdViewModel viewModel, AdData adData, ViewVisibilityTracker viewVisibilityTracker) {
        super(2);
        this.viewModel = viewModel;
        this.adData = adData;
        this.viewVisibilityTracker = viewVisibilityTracker;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
