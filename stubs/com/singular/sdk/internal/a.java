// Stand-in for the Singular SDK's config value (com.singular.sdk.internal.a): a config parsed
// from the attribution server's JSON; two configs are equal when their JSON is.
package com.singular.sdk.internal;

import org.json.JSONObject;

public final class a {
    private final JSONObject json;
    private final String text;

    private a(JSONObject json) {
        this.json = json;
        this.text = json.toString();
    }

    public static a b(JSONObject json) {
        if (json == null) {
            throw new NullPointerException("config json");
        }
        return new a(json);
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a && ((a) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
