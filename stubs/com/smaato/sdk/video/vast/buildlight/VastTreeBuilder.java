// Stand-in for com.smaato.sdk.video.vast.buildlight.VastTreeBuilder of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.buildlight;

import java.util.HashSet;
import java.util.Set;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;

public class VastTreeBuilder {
    /** Collects the result's errors and hands the result on. */
    public static void a(Set errors, NonNullConsumer consumer, VastResult result) {
        errors.addAll(result.errors);
        consumer.accept(result);
    }

    /** Turns a parse result into a tree result for the consumer. */
    public static void b(VastTreeBuilder builder, NonNullConsumer consumer, Logger logger, ParseResult result) {
        Set<Object> errors = new HashSet<>();
        if (result.errors != null) {
            errors.addAll(result.errors);
        }
        consumer.accept(new VastResult(result.value, errors));
    }
}
