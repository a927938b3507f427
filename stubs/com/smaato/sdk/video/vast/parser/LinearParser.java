// Stand-in for com.smaato.sdk.video.vast.parser.LinearParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Linear;

public final class LinearParser {
    private LinearParser() {
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void a(Linear.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void b(Linear.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void c(Linear.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void g(Linear.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }
}
