/*
 * Implements a two-argument suspend block by hand. invoke builds a fresh copy through create,
 * keeping the activity and event id, and runs invokeSuspend at once with Unit. That call starts
 * the purchase and completes without suspending, returning Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The card event's purchase click, run in the activity's lifecycle scope: starts the purchase of
 * the event's pictures for the event id.
 */
public final class CardEventLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardEventActivity activity;
    public final String eventId;

    public CardEventLaunchBlock(CardEventActivity activity, String eventId, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.eventId = eventId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets its own instance carrying the same activity and event id.
        return (Continuation) new CardEventLaunchBlock(this.activity, this.eventId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CardEventLaunchBlock) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before the purchase starts.
        ResultKt.throwOnFailure(result);
        this.activity.startPurchase(this.eventId);
        return Unit.INSTANCE;
    }
}
