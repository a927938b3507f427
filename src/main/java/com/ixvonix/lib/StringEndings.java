/*
 * Appends a boolean as "true" or "false", then a closing character, to the caller's builder and
 * returns all its text: "on=" with true and ')' gives "on=true)".
 */
package com.ixvonix.lib;

/** Ends a text being built with a last value and a closing character. */
public final class StringEndings {
    private StringEndings() {
    }

    public static String appendAndToString(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
