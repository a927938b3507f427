/*
 * Forwards to kotlin.text's contains and substringBeforeLast so Java code can call them with plain
 * arguments.
 */
package com.ixvonix.lib;

import kotlin.text.StringsKt;

/** Kotlin's string search functions (kotlin.text) under the names one group of callers uses. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    // The part before the last delimiter, or the whole string when there is none.
    public static String substringBeforeLast(String text, String delimiter) {
        // Passing text as the missing-delimiter value gives the fallback: "a/b/c" with "/" gives
        // "a/b", and "abc" with "/" stays "abc".
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }
}
