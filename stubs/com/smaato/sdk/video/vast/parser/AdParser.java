// Stand-in for com.smaato.sdk.video.vast.parser.AdParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdParser {
    private AdParser() {
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void d(Ad.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }

    /** Hands the parsed value to the builder and collects the parse errors. */
    public static void e(Ad.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.parts.add(result.value);
        }
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
    }
}
