/*
 * Unchecked exception that names the URL string that failed to parse and keeps the underlying
 * cause.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class UrlParseException extends IllegalStateException {
    public UrlParseException(@NotNull String urlString, @NotNull Throwable cause) {
        super("Fail to parse url: " + urlString, cause);
    }
}
