// Stand-in for com.smaato.sdk.core.util.fi.Supplier of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
