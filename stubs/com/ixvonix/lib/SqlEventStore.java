// Stand-in for Google's transport runtime SQLite event store (compiled into the app under this name,
// beside EventStore): the query function type and the default payload encoding.
package com.ixvonix.lib;

public final class SqlEventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = PayloadEncoding.of("proto");

    private SqlEventStore() {
    }

    public interface QueryFunction<T, U> {
        U apply(T input);
    }
}
