/*
 * Static text helpers for Java callers. isBlank, isEmpty, lastIndex, startsWith and split read the
 * text directly and throw NullPointerException on null; only isNullOrEmpty and textEquals accept
 * it. The builder helpers append into the caller's builder, which keeps what they add.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/** Small text helpers: blank/empty checks, comparisons, splitting and building. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The index of the last character, -1 for an empty text. */
    public static int lastIndex(CharSequence text) {
        return text.length() - 1;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches gives false when the prefix is longer than the text, and an empty prefix
        // always matches.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Whether the two texts are equal (both null counts as equal). */
    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends both parts to the builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        // Delegates, so the caller's builder is changed here too.
        return appendAndBuild(builder, first, second);
    }

    /** The parts of the text between the delimiters (trying them in order at each place). */
    public static List<String> split(CharSequence text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        int i = 0;
        // i runs up to the length so the tail is checked, but no non-empty delimiter can match
        // there.
        while (i <= s.length()) {
            String found = null;
            // Order settles overlaps: "a,,b" with {",,", ","} gives [a, b], with {",", ",,"} gives
            // [a, "", b].
            for (String d : delimiters) {
                // An empty delimiter would add a part without moving i and loop forever, so it is
                // skipped; with only empty ones the whole text is one part.
                if (!d.isEmpty() && s.startsWith(d, i)) {
                    found = d;
                    break;
                }
            }
            if (found != null) {
                parts.add(s.substring(start, i));
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        // The last part is always added, so an empty text gives one empty part and a trailing
        // delimiter gives a trailing empty part.
        parts.add(s.substring(start));
        return parts;
    }
}
