package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

/**
 * Builds the engine's execution context: a new job, a default exception handler, the owner's
 * dispatcher, and a name.
 */
public final class CoroutineContextProvider extends ComposeLambdaBase implements Function0 {
    public final EngineBase owner;

    public CoroutineContextProvider(EngineBase owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ExecutionContext.Defaults.merge(new JobImpl(null), new DefaultExceptionHandler())
                .plus(this.owner.dispatcher)
                .plus(new ContextName(StringConcat.join(new StringBuilder(), this.owner.engineName, "-context")));
    }
}
