// Stand-in for com.smaato.sdk.core.network.interceptors.LoggingInterceptor of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.network.interceptors;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class LoggingInterceptor {
    /** Writes the body bytes to the stream. */
    public static void a(OutputStream out, byte[] body) {
        try {
            out.write(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
