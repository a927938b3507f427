/*
 * A two-argument Compose lambda, taking a Composer and an int of change flags, that holds a
 * dialog's state, a delay, a list state, eight content factories and a callbacks object. It
 * forwards them all unchanged. On each invoke it either tells the composer to skip the group or
 * wraps the twelve values in a new DialogContentLambda, makes that a composable lambda and passes
 * it to DialogHost.show. The fields are set once in the constructor and only read afterwards.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableDialogContent extends Lambda implements Function2 {
    public final ComposeModifier callbacks;
    public final long delayMillis;
    /**
     * Each content field is a Function2 of Composer and Integer that returns a further function;
     * this class never calls them and only passes them on to DialogContentLambda.
     */
    public final Function2<Composer, Integer, Function6<BoxScope, Boolean, Function1<? super ComposeState.Result.Success, Unit>, Function0<Unit>, Composer, Integer, Unit>> headerContent;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, Boolean, Function2<? super ComposeState.Result.Success, ? super ComposeState.Result.Success.Detail, Unit>, Function1<? super Boolean, Unit>, Composer, Integer, Unit>> filterContent;
    /**
     * listItemContent and footerContent have exactly the same type, so swapping the third and
     * fourth constructor arguments still compiles and silently exchanges the two.
     */
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ComposeState.Result.Success, Unit>, Composer, Integer, Unit>> listItemContent;
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, Function1<? super ComposeState.Result.Success, Unit>, Composer, Integer, Unit>> footerContent;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, StateFlow<? extends DialogState.Action>, Function1<? super ComposeState.Result.Success, Unit>, Function0<Unit>, Composer, Integer, Unit>> emptyContent;
    public final Function2<Composer, Integer, Function5<BoxScope, Boolean, DialogItem, Composer, Integer, Unit>> sheetContent;
    public final Function2<Composer, Integer, Function6<BoxScope, ContentState, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>> overlayContent;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, DialogItem, Function1<? super Boolean, Unit>, Function0<Unit>, Composer, Integer, Unit>> dialogContent;
    public final ListState listState;
    public final DialogState state;

    /**
     * Argument order differs from the field layout: listState is the sixth argument, between the
     * fifth and sixth factories, and the ComposeModifier comes last. The raw (Function2) casts
     * drop the wildcard bounds, so no type check happens at assignment.
     */
    public ComposableDialogContent(DialogState dialogState, long j, Function2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Boolean, ? super Function1<? super ComposeState.Result.Success, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> function2, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super Boolean, ? super Function2<? super ComposeState.Result.Success, ? super ComposeState.Result.Success.Detail, Unit>, ? super Function1<? super Boolean, Unit>, ? super Composer, ? super Integer, Unit>> function22, Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Function1<? super ComposeState.Result.Success, Unit>, ? super Composer, ? super Integer, Unit>> function23, Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super Function1<? super ComposeState.Result.Success, Unit>, ? super Composer, ? super Integer, Unit>> function24, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super StateFlow<? extends DialogState.Action>, ? super Function1<? super ComposeState.Result.Success, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> function25, ListState listState2, Function2<? super Composer, ? super Integer, ? extends Function5<? super BoxScope, ? super Boolean, ? super DialogItem, ? super Composer, ? super Integer, Unit>> function26, Function2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super ContentState, ? super Function0<Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> function27, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super DialogItem, ? super Function1<? super Boolean, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> function28, ComposeModifier composeModifier) {
        // The arity of 2 matches invoke(Object, Object), the form in which Compose calls this
        // lambda.
        super(2);
        this.state = dialogState;
        this.delayMillis = j;
        this.headerContent = (Function2) function2;
        this.filterContent = (Function2) function22;
        this.listItemContent = (Function2) function23;
        this.footerContent = (Function2) function24;
        this.emptyContent = (Function2) function25;
        this.listState = listState2;
        this.sheetContent = (Function2) function26;
        this.overlayContent = (Function2) function27;
        this.dialogContent = (Function2) function28;
        this.callbacks = composeModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number carrying the change flags; any other types end
        // in a ClassCastException.
        Composer composer = (Composer) obj;
        // Masking with 11 (binary 1011) keeps bits 0, 1 and 3 of the flags. Only a result of 2,
        // together with composer.getSkipping(), takes the skip branch. Any other combination
        // emits the dialog.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // A fresh DialogContentLambda is built on each non-skipping pass. composableLambda,
            // called with a fixed key and tracking on, lets the composer find the same lambda
            // group across recompositions.
            DialogHost.show(false, (Function2) ComposableLambdaKt.composableLambda(composer, 2090568021, true, new DialogContentLambda(this.state, this.delayMillis, this.headerContent, this.filterContent, this.listItemContent, this.footerContent, this.emptyContent, this.listState, this.sheetContent, this.overlayContent, this.dialogContent, this.callbacks)), composer, 48, 1);
        } else {
            // Skipping leaves the previous output of this group in place without rebuilding the
            // dialog content.
            composer.skipToGroupEnd();
        }
        // Both branches return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
