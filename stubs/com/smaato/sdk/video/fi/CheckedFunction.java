// Stand-in for com.smaato.sdk.video.fi.CheckedFunction of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T t) throws Exception;
}
