// Stand-in for com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.mvvm.repository;

import java.util.ArrayList;
import java.util.List;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    private final List<Object> requests = new ArrayList<>();

    /** Reports a failure to the consumer. */
    public static void a(Consumer consumer, Exception error) {
        consumer.accept(error);
    }

    /** Hands a loaded response to the consumer. */
    public static void e(Consumer consumer, AdResponse response) {
        consumer.accept(response);
    }

    /** Hands a loaded response to the consumer. */
    public static void g(Consumer consumer, AdResponse response) {
        consumer.accept(response);
    }

    /** Reports a failure to the consumer. */
    public static void h(Consumer consumer, Exception error) {
        consumer.accept(error);
    }

    /** Keeps the pending requests. */
    public static void l(SmaatoSdkRepository repository, List pending) {
        repository.requests.addAll(pending);
    }

    /** Reports a failure to the consumer. */
    public static void m(Consumer consumer, Throwable error) {
        consumer.accept(error);
    }

    /** Remembers the consumer as a pending request. */
    public static void n(SmaatoSdkRepository repository, Consumer consumer) {
        repository.requests.add(consumer);
    }

    /** No network here: the consumer hears an empty response. */
    public static void o(Consumer consumer) {
        consumer.accept(new AdResponse());
    }
}
