/*
 * Appends any number of values to a builder in order and returns its full text; concat does the
 * same starting from an empty builder.
 */
package com.ixvonix.lib;

/** Joins string parts the way the compiled code concatenates them. */
public final class StringConcat {
    private StringConcat() {
    }

    /** Appends each part to the builder and returns the builder's whole text. */
    public static String join(StringBuilder builder, Object... parts) {
        // Each part goes through StringBuilder.append(Object), so null adds "null"; concat("x", 1,
        // true) gives "x1true".
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(Object... parts) {
        return join(new StringBuilder(), parts);
    }
}
