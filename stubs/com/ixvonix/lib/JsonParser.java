// Stand-in for the CCT backend's log response reader (compiled into the app under this name): the wait
// before the next upload, from the response's "nextRequestWaitMillis".
package com.ixvonix.lib;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;

public final class JsonParser {
    public final long nextRequestWaitMillis;

    private JsonParser(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static JsonParser parse(Reader reader) {
        JsonElement root = com.google.gson.JsonParser.parseReader(reader);
        if (root.isJsonObject()) {
            JsonObject object = root.getAsJsonObject();
            if (object.has("nextRequestWaitMillis")) {
                return new JsonParser(object.get("nextRequestWaitMillis").getAsLong());
            }
        }
        return new JsonParser(0L);
    }
}
