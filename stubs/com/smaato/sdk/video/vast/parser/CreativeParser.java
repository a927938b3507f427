// Stand-in for com.smaato.sdk.video.vast.parser.CreativeParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Creative;

public final class CreativeParser {
    private CreativeParser() {
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void b(Creative.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void d(Creative.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }
}
