// Stand-in for com.smaato.sdk.video.vast.parser.CompanionParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionParser {
    private CompanionParser() {
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void c(Companion.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }

    /** Adds the parsed value to the list and collects the parse errors. */
    public static void g(List values, List errors, ParseResult result) {
        if (result.value != null) {
            values.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }
}
