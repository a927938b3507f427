// Stand-in for com.smaato.sdk.video.vast.parser.ParseResult of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ParseResult<T> {
    public final T value;
    public final List<Exception> errors;

    public ParseResult(T value, List<Exception> errors) {
        this.value = value;
        this.errors = errors;
    }
}
