/*
 * Declares how an OkHttp Request is built from a config and a context; DEFAULT is one
 * Request.Builder shared through the interface.
 */
package com.ixvonix.lib;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

public interface RequestFactory {
    @NotNull
    Request.Builder DEFAULT = new Request.Builder();

    @NotNull
    Request createRequest(@NotNull RequestConfig requestConfig, @NotNull RequestContext requestContext);
}
