// Stand-in for com.smaato.sdk.core.util.fi.BiConsumer of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
