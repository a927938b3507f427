package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards every request property to the wrapped delegate; the call is checked for null but not
 * kept.
 */
public final class DelegatingHttpResponse implements RequestInfo {
    public final RequestInfo delegate;

    public DelegatingHttpResponse(@NotNull ClientCall call, @NotNull RequestInfo delegate) {
        KotlinChecks.checkNotNullParameter(call, "call");
        // The delegate is not null-checked here, so a null one fails only on the first getter
        // call.
        this.delegate = delegate;
    }

    @Override
    @NotNull
    public final AttributeMap getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    @NotNull
    public final ExecutionContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    @Override
    @NotNull
    public final Headers getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    @NotNull
    public final RequestMethod getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    @NotNull
    public final RequestUrl getUrl() {
        return this.delegate.getUrl();
    }
}
