// Stand-in for Crashlytics' deferred native component proxy (compiled into the app under this name):
// the native component once available.
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

public class CrashlyticsHolder {
    public final AtomicReference<NativeComponent> nativeComponent = new AtomicReference<>();
}
