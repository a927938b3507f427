/*
 * Zero-argument function that builds a coroutine context for an engine: a silent supervisor job,
 * plus the owner's dispatcher, plus a coroutine name made from the engine name.
 */
package com.ixvonix.lib;

import io.ktor.util.CoroutinesUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineName;

public final class CoroutineContextProvider extends ComposeLambdaBase implements Function0 {
    public final EngineBase owner;

    public CoroutineContextProvider(EngineBase owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Builds a new context on each call. For example, an engine named main gives the name
        // main-context.
        return CoroutinesUtilsKt.SilentSupervisor(null)
                .plus(this.owner.getDispatcher())
                .plus(new CoroutineName(StringConcat.join(new StringBuilder(), this.owner.engineName, "-context")));
    }
}
