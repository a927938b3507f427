// Stand-in for Lottie's value parser (com.airbnb.lottie.parser.ValueParser, package-private in the
// served library; compiled into the app under this name): reads one value of an animation's JSON.
package com.ixvonix.lib;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface JsonValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
