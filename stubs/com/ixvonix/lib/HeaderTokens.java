// Stand-in for Ktor's private set of header value separators (HeaderFieldValueSeparators in
// io.ktor.http, compiled into the app under this name): a parameter value holding one is quoted.
package com.ixvonix.lib;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HeaderTokens {
    public static final Set<Character> specialChars = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            '(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}', ' ', '\t', '\n', '\r')));

    private HeaderTokens() {
    }
}
