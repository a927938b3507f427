/*
 * Continuation object for the companion's hasCoupons suspend function. When resumed it stores the
 * incoming result and calls hasCoupons again with itself as the continuation. label and result
 * carry that function's progress between calls.
 */
package com.norsalix.art.activity.fragment;

import kotlin.coroutines.Continuation;

import com.ixvonix.lib.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment$Companion", f = "CardEventUseCouponDialogFragment.kt", l = {36}, m = "hasCoupon")
public final class HasCouponContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CardEventUseCouponDialogFragment.Companion owner;

    public HasCouponContinuation(CardEventUseCouponDialogFragment.Companion companion, Continuation<? super HasCouponContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = companion;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Under Kotlin's continuation convention, setting the sign bit of label tells the suspend
        // function it is being resumed with this object rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasCoupons(null, this);
    }
}
