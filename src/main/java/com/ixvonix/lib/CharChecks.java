/*
 * Gives Java callers Kotlin's whitespace test for a single char by delegating to CharsKt.
 */
package com.ixvonix.lib;

import kotlin.text.CharsKt;

/** Kotlin's Char.isWhitespace(): Java whitespace or a space separator (such as U+00A0). */
public final class CharChecks {
    private CharChecks() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
