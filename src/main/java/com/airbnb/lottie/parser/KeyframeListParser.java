/*
 * Two static entry points that forward to Lottie's KeyframesParser. The short form passes
 * multiDimensional as false, and the long form lets the caller choose per-axis easing.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

/**
 * Lottie's keyframe parsing (its package-private KeyframesParser) in the form the app's animatable
 * value parsers call it. It lives in Lottie's package for that reason only, under a name apart
 * from Lottie's own KeyframeParser, which a class of that name would replace.
 */
public final class KeyframeListParser {
    /**
     * Private, so the class is never built and serves only as a holder of static methods.
     */
    private KeyframeListParser() {
    }

    /** The keyframes at the reader, each value read by {@code parser} and scaled by {@code scale}. */
    public static <T> List<Keyframe<T>> parseKeyframes(float scale, LottieComposition composition,
            ValueParser<T> parser, JsonReader reader) throws IOException {
        return parseKeyframes(scale, composition, parser, reader, false);
    }

    /** As above; {@code multiDimensional} reads separate x and y easing, as Lottie does for points. */
    public static <T> List<Keyframe<T>> parseKeyframes(float scale, LottieComposition composition,
            ValueParser<T> parser, JsonReader reader, boolean multiDimensional) throws IOException {
        // The argument order differs from the public methods: KeyframesParser takes the reader
        // first and the scale third. A change here must keep each argument matched by type and
        // position.
        return KeyframesParser.parse(reader, composition, scale, parser, multiDimensional);
    }
}
