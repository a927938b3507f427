/*
 * Looks up one value in the application's manifest meta-data through PackageManager and falls back
 * to an empty string on every kind of miss.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the app's own meta-data (the manifest's meta-data entries of the application). */
public final class MetaUtil {

    private MetaUtil() {
    }

    /** The string meta-data of the key, or "" when the app has none of that name. */
    public static String getMetaString(Context context, String key) {
        try {
            // GET_META_DATA is needed here; without it ApplicationInfo.metaData comes back null
            // and every key would read as "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData != null ? metaData.get(key) : null;
            // String.valueOf turns non-string entries into text, so an integer entry of 5 yields
            // "5"; a missing key yields "".
            return value != null ? String.valueOf(value) : "";
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup returns the same "" as a missing key, so callers can't tell
            // the two cases apart.
            return "";
        }
    }
}
