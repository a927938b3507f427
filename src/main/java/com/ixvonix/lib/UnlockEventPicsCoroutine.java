/*
 * A coroutine body with no suspension point. invoke builds a fresh copy through create, carrying
 * productId and scope, and runs invokeSuspend once to the end. The event is looked up through the
 * static CardEventActivity.currentEventId when the body runs, so it follows whatever id that field
 * holds at that moment.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.CardEventInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Body of the card event unlock purchase ("1.99_unlock_card_event_pics" and its test price): on
 * the UI dispatcher, unlocks every picture of the card event the purchase was made for
 * (CardEventActivity.currentEventId), tells that event's purchaseLiveData, then ends its one-off
 * scope.
 */
public final class UnlockEventPicsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String productId;
    public final CoroutineScope scope;

    public UnlockEventPicsCoroutine(String productId, CoroutineScope scope, Continuation<? super UnlockEventPicsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.productId = productId;
        this.scope = scope;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UnlockEventPicsCoroutine(this.productId, this.scope, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any unlock happens.
        ResultKt.throwOnFailure(result);
        CardEventInfo info = CardEventInfo.getEvent(CardEventActivity.currentEventId);
        if (info != null) {
            info.unlockAll();
            // setValue is LiveData's main-thread setter, so this body must run on the main thread.
            info.getPurchaseLiveData().setValue(Boolean.TRUE);
        } else {
            // With no matching event, nothing is unlocked and only the product id is logged.
            AppLog.error("IABRepository", "No card event to unlock for " + this.productId);
        }
        // The scope is cancelled on both branches, so it serves this one purchase only.
        CoroutineScopeKt.cancel(this.scope, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UnlockEventPicsCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
