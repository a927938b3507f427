// Stand-in for com.smaato.sdk.core.util.fi.BiFunction of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util.fi;

public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
