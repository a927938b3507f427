// Stand-in for com.vungle.ads.internal.platform.AndroidPlatform of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.platform;

public class AndroidPlatform {
    // The device facts; with no Play services there is no app set id.
    public Object appSetIdInfo;

    public static void a(AndroidPlatform platform, Object appSetIdInfo) { platform.appSetIdInfo = appSetIdInfo; }

    /** Hands the user agent to the consumer: the system's default one. */
    @SuppressWarnings("unchecked")
    public static void b(AndroidPlatform platform, androidx.core.util.Consumer<?> consumer) {
        if (consumer != null) ((androidx.core.util.Consumer<String>) consumer).accept(System.getProperty("http.agent"));
    }
}
