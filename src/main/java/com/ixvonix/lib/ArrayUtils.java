/*
 * Maps int-coded enum constants to ordinals and back, and joins a number into a StringBuilder.
 */
package com.ixvonix.lib;

/**
 * Helpers of the compiled code for enums kept as ints (1 for the first constant, 0 for null) and
 * for building strings.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The constants of an int enum of {@code count} constants: 1 to count. */
    public static int[] range(int count) {
        // For example, range(3) gives {1, 2, 3}, and range(0) gives an empty array.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of an int enum constant; 0 stands for null and throws. */
    public static int getIndex(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        // getIndex(3) gives 2, the position of that constant in range's array.
        return value - 1;
    }

    /** Appends the number and the suffix and returns the whole text. */
    public static String appendLong(StringBuilder builder, long value, String suffix) {
        // The builder is changed in place: "n=", 5, "px" returns "n=5px".
        return builder.append(value).append(suffix).toString();
    }
}
