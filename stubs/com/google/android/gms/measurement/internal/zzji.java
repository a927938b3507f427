// Stand-in for Google Play services measurement's event-name table
// (com.google.android.gms.measurement.internal.zzji): maps an automatic event's short name to its
// public name; null for other names.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public final class zzji {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("_au", "app_update");
        NAMES.put("_e", "user_engagement");
        NAMES.put("_f", "first_open");
        NAMES.put("_iap", "in_app_purchase");
        NAMES.put("_s", "session_start");
        NAMES.put("_vs", "screen_view");
    }

    private zzji() {
    }

    public static String zza(String name) {
        return NAMES.get(name);
    }
}
