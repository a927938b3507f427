// Stand-in for the Facebook SDK's codeless value parser (compiled into the app under this name):
// the number found in a text such as a price, 0 when there is none.
package com.ixvonix.lib;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValueParser {
    private static final Pattern NUMBER = Pattern.compile("[-+]?[0-9]+(\\.[0-9]+)?");

    private ValueParser() {
    }

    public static double toDouble(String text) {
        if (text == null) {
            return 0.0;
        }
        Matcher matcher = NUMBER.matcher(text.replace(",", ""));
        return matcher.find() ? Double.parseDouble(matcher.group()) : 0.0;
    }
}
