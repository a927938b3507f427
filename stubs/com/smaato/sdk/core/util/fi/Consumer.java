// Stand-in for com.smaato.sdk.core.util.fi.Consumer of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
