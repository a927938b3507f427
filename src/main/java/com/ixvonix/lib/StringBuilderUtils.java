/*
 * Both overloads append the text and then the last part to the caller's builder, which keeps them,
 * and return everything the builder now holds.
 */
package com.ixvonix.lib;

/** Appends the last parts to a builder and returns the whole text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /**
     * Example: builder "ab", text "c" and last ')' give "abc)".
     */
    public static String appendAndBuild(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String text, String last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }
}
