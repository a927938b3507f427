// Stand-in for com.smaato.sdk.video.vast.parser.InLineParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.InLine;

public final class InLineParser {
    private InLineParser() {
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void e(InLine.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }
}
