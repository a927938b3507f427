// Stand-in for com.smaato.sdk.video.fi.NonNullConsumerUtils of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.fi;

public final class NonNullConsumerUtils {
    private NonNullConsumerUtils() {
    }

    /** Hands the value to both consumers in turn. */
    public static void a(NonNullConsumer first, NonNullConsumer second, Object value) {
        first.accept(value);
        second.accept(value);
    }
}
