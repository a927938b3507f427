// Stand-in for com.smaato.sdk.video.vast.parser.ArrayXmlClassParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class ArrayXmlClassParser {
    /** Adds the tag name read by the registry parser to the values. */
    public static void c(ArrayXmlClassParser parser, RegistryXmlParser registry, List values, List errors, String tagName) {
        values.add(tagName);
    }
}
