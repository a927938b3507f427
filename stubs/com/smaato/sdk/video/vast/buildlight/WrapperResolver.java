// Stand-in for com.smaato.sdk.video.vast.buildlight.WrapperResolver of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.buildlight;

import java.util.Set;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;

public class WrapperResolver {
    /** Merges the wrapped result into the builder and hands the built result on. */
    public static void b(Set errors, VastResult.Builder builder, ParseResult parseResult, NonNullConsumer consumer, VastResult wrapped) {
        builder.value = wrapped.value;
        builder.errors.addAll(errors);
        builder.errors.addAll(wrapped.errors);
        consumer.accept(builder.build());
    }
}
