// Stand-in for Crashlytics' native (NDK) component (compiled into the app under this name).
package com.ixvonix.lib;

public interface NativeComponent {
}
