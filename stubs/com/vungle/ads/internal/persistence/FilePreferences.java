// Stand-in for com.vungle.ads.internal.persistence.FilePreferences of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.persistence;

public class FilePreferences {
    public java.io.Serializable values;

    public static void a(FilePreferences preferences, java.io.Serializable values) { preferences.values = values; }
}
