/*
 * Turns a raw query string such as a=1&b into a Parameters collection. parseQuery walks the string
 * once, remembering the first '=' of each segment, and hands each '&'-delimited segment to
 * parseQueryParam. parseQueryParam trims whitespace, decodes only when asked, and appends into the
 * builder. skipTrailingWhitespace supplies the trimmed end index for both names and values. For
 * a=1&b, the '&' at index 3 yields name a with value 1, and the tail at index 4 yields name b with
 * no values.
 */
package com.ixvonix.lib;

import kotlin.collections.EmptyList;
import kotlin.text.Charsets;

import io.ktor.http.CodecsKt;
import io.ktor.http.EmptyParameters;
import io.ktor.http.Parameters;
import io.ktor.http.ParametersImpl;

/** Parses query strings into parameters. */
public final class QueryParserKt {

    /**
     * Parses a single query param from [input] within [location, endIndex) and adds it to
     * [destination]. Whitespace before and after the name and value is trimmed.
     *
     * @param equalSignIndex index of the '=' separating name and value, or `-1` if there is none
     * @param location first index of [input] at which the parser should start
     * @param endIndex first index out of the bounds
     */
    public static final void parseQueryParam(
            IntPool destination,
            String input,
            int location,
            int equalSignIndex,
            int endIndex,
            boolean decodePlus) {
        // Without '=', the whole trimmed segment becomes a name appended with an empty value list.
        // A segment that is blank after trimming adds nothing.
        if (equalSignIndex == -1) {
            int keyStartIndex = location;

            while(keyStartIndex < endIndex && CharChecks.isWhitespace(input.charAt(keyStartIndex))) {
                ++keyStartIndex;
            }

            int keyEndExclusive = skipTrailingWhitespace(keyStartIndex, endIndex, input);
            if (keyEndExclusive > keyStartIndex) {
                String name;
                // Names are decoded with the plus flag false, so '+' stays literal, while values
                // below pass true and turn '+' into a space. parseQuery always passes decodePlus
                // false, so it gets raw substrings.
                if (decodePlus) {
                    name = CodecsKt.decodeURLQueryComponent(input, keyStartIndex, keyEndExclusive, false, Charsets.UTF_8);
                } else {
                    name = input.substring(keyStartIndex, keyEndExclusive);
                    KotlinChecks.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                }

                destination.appendAll(name, EmptyList.INSTANCE);
            }
        } else {
            int keyStartIndex = location;

            while(keyStartIndex < equalSignIndex && CharChecks.isWhitespace(input.charAt(keyStartIndex))) {
                ++keyStartIndex;
            }

            int keyEndExclusive = skipTrailingWhitespace(keyStartIndex, equalSignIndex, input);
            // A blank name drops the whole pair even when a value follows, so a segment like =x
            // adds nothing.
            if (keyEndExclusive > keyStartIndex) {
                String name;
                if (decodePlus) {
                    name = CodecsKt.decodeURLQueryComponent(input, keyStartIndex, keyEndExclusive, false, Charsets.UTF_8);
                } else {
                    name = input.substring(keyStartIndex, keyEndExclusive);
                    KotlinChecks.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                }

                int valueStartIndex;
                for(valueStartIndex = equalSignIndex + 1; valueStartIndex < endIndex && CharChecks.isWhitespace(input.charAt(valueStartIndex)); ++valueStartIndex) {
                }

                // An empty value after '=' is still kept, so a= appends name a with an empty
                // string.
                int valueEndExclusive = skipTrailingWhitespace(valueStartIndex, endIndex, input);
                String value;
                if (decodePlus) {
                    value = CodecsKt.decodeURLQueryComponent(input, valueStartIndex, valueEndExclusive, true, Charsets.UTF_8);
                } else {
                    value = input.substring(valueStartIndex, valueEndExclusive);
                    KotlinChecks.checkNotNullExpressionValue(value, "this as java.lang.String…ing(startIndex, endIndex)");
                }

                destination.append(name, value);
            }

        }
    }

    public static final Parameters parseQuery(String query) {
        KotlinChecks.checkNotNullParameter(query, "query");
        Parameters parameters;
        // A negative last index leaves nothing to parse, so the shared EmptyParameters instance is
        // returned.
        if (StringUtils.lastIndex(query) < 0) {
            Parameters.Companion.getClass();
            parameters = EmptyParameters.INSTANCE;
        } else {
            Parameters.Companion companion = Parameters.Companion;
            IntPool builder = new IntPool(8);
            int lastIndex = StringUtils.lastIndex(query);
            int count = 0;
            // At most 1000 parameters are parsed; the rest of the query is ignored.
            parsing: {
                int start;
                int equalSignIndex;
                if (lastIndex >= 0) {
                    start = 0;
                    count = 0;
                    int index = 0;
                    equalSignIndex = -1;
                    while (true) {
                        if (count == 1000) {
                            break parsing;
                        }
                        // Only the first '=' in a segment counts, and later ones stay inside the
                        // value. For example, a=b=c gives name a with value b=c.
                        char ch = query.charAt(index);
                        if (ch == '&') {
                            parseQueryParam(builder, query, start, equalSignIndex, index, false);
                            // equalSignIndex is an absolute index into the query. It is reset
                            // after each '&' so it never carries over into the next segment.
                            start = index + 1;
                            count++;
                            equalSignIndex = -1;
                        } else if (ch == '=' && equalSignIndex == -1) {
                            equalSignIndex = index;
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                } else {
                    start = 0;
                    equalSignIndex = -1;
                }
                // The tail after the last '&', or the whole string when there is no '&', ends at
                // query.length().
                if (count != 1000) {
                    parseQueryParam(builder, query, start, equalSignIndex, query.length(), false);
                }
            }
            parameters = new ParametersImpl(builder.values);
        }
        return parameters;
    }

    /**
     * Moves endExclusive left past whitespace but never below start, so an all-whitespace range
     * returns start. For "ab  " with start 0 and end 4, it returns 2.
     */
    public static final int skipTrailingWhitespace(int start, int endExclusive, CharSequence str) {
        while(endExclusive > start && CharChecks.isWhitespace(str.charAt(endExclusive - 1))) {
            --endExclusive;
        }

        return endExclusive;
    }
}
