/*
 * Thin wrappers over Java string concatenation, StringBuilder construction and String.format with
 * a trimmed argument array.
 */
package com.ixvonix.lib;

import java.util.Arrays;

/** Small text helpers: joined strings, builders that start with a text, formatted strings. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        // Java concatenation turns a null part into "null", so concat(null, "x") gives "nullx".
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** The format filled with the first count arguments; what names the result, for checks. */
    public static String formatArgs(Object[] args, int count, String format, String what) {
        // Only the first count arguments reach the format; a count above args.length pads the
        // array with nulls.
        return String.format(format, Arrays.copyOf(args, count));
    }
}
