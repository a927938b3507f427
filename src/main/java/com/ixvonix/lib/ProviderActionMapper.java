/*
 * Turns a Kotlin Function1 into a java.util.function.Function whose result is cast to a credential
 * provider action type. The type is chosen by kind at construction, and both fields are final, so
 * one mapper never switches target type.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

import androidx.credentials.provider.Action;
import androidx.credentials.provider.AuthenticationAction;

import java.util.function.Function;

/**
 * Adapts a Function1 to a java.util.function.Function; kind 0 casts the result to Action, any
 * other kind to AuthenticationAction.
 */
public final class ProviderActionMapper implements Function {
    public final int kind;
    public final Function1 transform;

    public ProviderActionMapper(int kind, Function1 transform) {
        this.kind = kind;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                {
                    Function1 mapper = this.transform;
                    Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                    // A result of any other type throws ClassCastException here, while a null
                    // result passes the cast unchanged.
                    return (Action) mapper.invoke(obj);
                }
            default:
                {
                    Function1 mapper = this.transform;
                    Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                    return (AuthenticationAction) mapper.invoke(obj);
                }
        }
    }

}
