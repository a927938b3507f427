// Stand-in for com.applovin.impl.sdk.utils.JsonUtils of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.utils;

public final class JsonUtils {
    public static org.json.JSONArray getJSONArray(org.json.JSONObject object, String key, org.json.JSONArray fallback) {
        if (object == null) return fallback;
        org.json.JSONArray array = object.optJSONArray(key);
        return array != null ? array : fallback;
    }
}
