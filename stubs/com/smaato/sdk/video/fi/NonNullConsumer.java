// Stand-in for com.smaato.sdk.video.fi.NonNullConsumer of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T t);
}
