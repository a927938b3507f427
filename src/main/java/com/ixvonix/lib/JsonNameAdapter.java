/*
 * Abstract hook, reached through a volatile static instance, that turns a JSON reader's pending
 * name into a value.
 */
package com.ixvonix.lib;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class JsonNameAdapter {
    public static volatile JsonNameAdapter INSTANCE;

    public abstract void promoteNameToValue(JsonReader jsonReader) throws IOException;
}
