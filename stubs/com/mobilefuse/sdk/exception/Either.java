// Stand-in for com.mobilefuse.sdk.exception.Either of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.exception;

public abstract class Either<E, V> {
    // A result: an error or a value.
    public static final class Error<E> extends Either<E, Object> {
        public final E value;

        public Error(E value) { this.value = value; }
    }

    public static final class Success<V> extends Either<Object, V> {
        public final V value;

        public Success(V value) { this.value = value; }
    }
}
