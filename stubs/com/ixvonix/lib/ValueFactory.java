// Stand-in for a Dagger Factory of Google's transport runtime (compiled into the app under this
// name): a provider that makes its value.
package com.ixvonix.lib;

public interface ValueFactory<T> extends ValueProvider<T> {
    /** A value that a factory hands out as it is. */
    final class Source {
        public static Object compute(Source source) {
            return source;
        }
    }
}
