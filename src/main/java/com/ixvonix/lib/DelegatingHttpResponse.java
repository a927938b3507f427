/*
 * Ktor HttpRequest wrapper that pairs an existing request with a different client call.
 * Attributes, coroutine context, headers, method, URL and content are read from the delegate on
 * every access, and getCall returns the call given here. The wrapper stores no values of its own,
 * so whatever the delegate returns at the time of each call is what callers see.
 */
package com.ixvonix.lib;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequest;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.Attributes;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards every request property to the wrapped delegate; only the call is its own.
 */
public final class DelegatingHttpResponse implements HttpRequest {
    public final HttpClientCall call;
    /**
     * Source of every request property except the call.
     */
    public final HttpRequest delegate;

    public DelegatingHttpResponse(@NotNull HttpClientCall call, @NotNull HttpRequest delegate) {
        KotlinChecks.checkNotNullParameter(call, "call");
        this.call = call;
        this.delegate = delegate;
    }

    @Override
    @NotNull
    public final Attributes getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    @Override
    @NotNull
    public final io.ktor.http.Headers getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    @NotNull
    public final HttpMethod getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    @NotNull
    public final Url getUrl() {
        return this.delegate.getUrl();
    }

    /**
     * The only property that is not forwarded: code holding this request reaches the call passed
     * to the constructor rather than the delegate's own call.
     */
    @Override
    @NotNull
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    @NotNull
    public final OutgoingContent getContent() {
        return this.delegate.getContent();
    }
}
