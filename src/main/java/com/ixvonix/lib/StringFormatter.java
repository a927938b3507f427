/*
 * Wraps String.format over the leading part of an argument array, and appends a class's runtime
 * name to a caller's builder.
 */
package com.ixvonix.lib;

import java.util.Arrays;

/** Formats text from a format string and its arguments; names a type after a written prefix. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * String.format(format, the first count arguments). The last argument only names the
     * expression the caller formatted.
     */
    public static String format(Object[] args, int count, String format, String expression) {
        // Arrays.copyOf trims the array to count or pads it with nulls: args [1, 2, 3] with count
        // 2 and "%d-%d" give "1-2".
        return String.format(format, Arrays.copyOf(args, count));
    }

    /** The builder's text followed by the type's name. */
    public static String describeType(Class<?> type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }
}
