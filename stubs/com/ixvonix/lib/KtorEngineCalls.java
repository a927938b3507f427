// Reach into Ktor's internals (compiled into the app as direct calls): the engine's private
// executeWithinCallContext, called through reflection, and a request's internal execution context setter.
package com.ixvonix.lib;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.request.HttpRequestData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;

public final class KtorEngineCalls {
    private KtorEngineCalls() {
    }

    public static Object executeWithinCallContext(HttpClientEngine engine, HttpRequestData requestData, Continuation<?> continuation) {
        try {
            Method method = HttpClientEngine.DefaultImpls.class.getDeclaredMethod("executeWithinCallContext",
                    HttpClientEngine.class, HttpRequestData.class, Continuation.class);
            method.setAccessible(true);
            return method.invoke(null, engine, requestData, continuation);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // A checked cause is wrapped in IllegalStateException here, while a direct call to the
            // Kotlin function throws it unchanged.
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a request's execution context through Ktor's setter, which is internal in the served library. */
    public static void setExecutionContext(io.ktor.client.request.HttpRequestBuilder builder, kotlinx.coroutines.Job job) {
        builder.setExecutionContext$ktor_client_core(job);
    }
}
