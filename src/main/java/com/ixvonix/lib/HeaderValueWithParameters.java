/*
 * Base for a header value made of main content plus a list of name=value parameters, rendered as
 * text by toString. Each parameter is appended as "; name=value". The value is written unchanged
 * if it is already a closed quoted string or contains none of HeaderTokens.specialChars. Otherwise
 * it is wrapped in quotes with backslash escapes.
 */
package com.ixvonix.lib;

import io.ktor.http.HeaderValueParam;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public abstract class HeaderValueWithParameters {
    @NotNull
    public final String content;
    @NotNull
    public final List<HeaderValueParam> parameters;

    public HeaderValueWithParameters(@NotNull String content, @NotNull List<HeaderValueParam> parameters) {
        KotlinChecks.checkNotNullParameter(content, "content");
        KotlinChecks.checkNotNullParameter(parameters, "parameters");
        this.content = content;
        this.parameters = parameters;
    }

    @Override
    @NotNull
    public final String toString() {
        // With no parameters, the result is the content alone, for example "text/plain".
        if (this.parameters.isEmpty()) {
            return this.content;
        }
        int length = this.content.length();
        Iterator<HeaderValueParam> it = this.parameters.iterator();
        int i = 0;
        while (it.hasNext()) {
            HeaderValueParam next = it.next();
            // The size estimate allows three extra characters per parameter, for "; " and "="; any
            // quoting can still make the builder grow past it.
            i = next.getValue().length() + next.getName().length() + 3 + i;
        }
        StringBuilder sb = new StringBuilder(length + i);
        sb.append(this.content);
        int lastIndex = CollectionUtils.lastIndex(this.parameters);
        // The loop visits indices 0 through lastIndex inclusive and breaks after appending the
        // last parameter.
        if (lastIndex >= 0) {
            int i2 = 0;
            while (true) {
                HeaderValueParam headerParameter = this.parameters.get(i2);
                sb.append("; ");
                sb.append(headerParameter.getName());
                sb.append("=");
                String str = headerParameter.getValue();
                Set<Character> set = HeaderTokens.specialChars;
                boolean needsQuotes = true;
                // An empty value keeps needsQuotes true, so it is written as a pair of quotes.
                if (!(str.length() == 0)) {
                    // A value that is already wrapped in quotes without an unescaped inner quote is kept as is
                    boolean quoted = false;
                    // A value counts as already quoted only if every inner quote has an odd number
                    // of backslashes before it. For example, "a\"b" with its outer quotes is kept
                    // as is. In "a"b", the middle quote has no backslash before it, so the scan
                    // stops and the value is not treated as quoted.
                    if (str.length() >= 2 && StringsKt.first(str) == '\"' && StringsKt.last(str) == '\"') {
                        int i3 = 1;
                        while (true) {
                            // The search cannot come up empty, because the last character is a
                            // quote; starting at index 1 skips the opening quote.
                            int quoteIndex = StringsKt.indexOf(str, '\"', i3, false);
                            if (quoteIndex == StringsKt.getLastIndex(str)) {
                                quoted = true;
                                break;
                            }
                            int i4 = 0;
                            int i5 = quoteIndex - 1;
                            // Counting backslashes backward stops at index 0 at the latest,
                            // because that character is the opening quote.
                            while (str.charAt(i5) == '\\') {
                                i4++;
                                i5--;
                            }
                            // An even count, zero included, means the quote is unescaped, so the
                            // value is not one closed quoted string.
                            if (i4 % 2 == 0) {
                                break;
                            }
                            i3 = quoteIndex + 1;
                            if (i3 >= str.length()) {
                                quoted = true;
                                break;
                            }
                        }
                    }
                    if (quoted) {
                        needsQuotes = false;
                    } else {
                        // A value that is not already quoted needs quotes only if some character
                        // is in HeaderTokens.specialChars.
                        int length2 = str.length();
                        int i6 = 0;
                        while (true) {
                            if (i6 >= length2) {
                                needsQuotes = false;
                                break;
                            } else if (HeaderTokens.specialChars.contains(Character.valueOf(str.charAt(i6)))) {
                                break;
                            } else {
                                i6++;
                            }
                        }
                    }
                }
                if (needsQuotes) {
                    // Backslash, newline, carriage return, tab and double quote are each escaped
                    // with a backslash. Every other character is copied, and the result is
                    // enclosed in quotes.
                    StringBuilder newBuilder = new StringBuilder("\"");
                    int length3 = str.length();
                    for (int i7 = 0; i7 < length3; i7++) {
                        char charAt = str.charAt(i7);
                        if (charAt == '\\') {
                            newBuilder.append("\\\\");
                        } else if (charAt == '\n') {
                            newBuilder.append("\\n");
                        } else if (charAt == '\r') {
                            newBuilder.append("\\r");
                        } else if (charAt == '\t') {
                            newBuilder.append("\\t");
                        } else if (charAt == '\"') {
                            newBuilder.append("\\\"");
                        } else {
                            newBuilder.append(charAt);
                        }
                    }
                    newBuilder.append("\"");
                    String escaped = newBuilder.toString();
                    KotlinChecks.checkNotNullExpressionValue(escaped, "StringBuilder().apply(builderAction).toString()");
                    sb.append(escaped);
                } else {
                    sb.append(str);
                }
                if (i2 == lastIndex) {
                    break;
                }
                i2++;
            }
        }
        String result = sb.toString();
        KotlinChecks.checkNotNullExpressionValue(result, "{\n            val size =\u2026   }.toString()\n        }");
        return result;
    }
}
