// Stand-in for com.smaato.sdk.core.util.fi.Function of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T t);
}
