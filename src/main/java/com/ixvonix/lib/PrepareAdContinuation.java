/*
 * Holds state for the suspending AggregatedFullscreenAd.prepareAd: the ad instance, a step label
 * and the last result. Resuming calls prepareAd again with this object, so it can continue from
 * its label.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: AggregatedFullscreenAd.kt */
@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd", f = "AggregatedFullscreenAd.kt", l = {65}, m = "prepareAd")
public final class PrepareAdContinuation extends ContinuationImpl {
    public AggregatedFullscreenAd adSource;
    public int label;
    public Object result;
    public final AggregatedFullscreenAd this$0;

    public PrepareAdContinuation(AggregatedFullscreenAd ad, Continuation<? super PrepareAdContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = ad;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit flags a resume, which lets prepareAd reuse this continuation instead of
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        return AggregatedFullscreenAd.prepareAd(this.this$0, this);
    }
}
