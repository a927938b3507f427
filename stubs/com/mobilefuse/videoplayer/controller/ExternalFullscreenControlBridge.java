// Stand-in for com.mobilefuse.videoplayer.controller.ExternalFullscreenControlBridge of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.videoplayer.controller;

public interface ExternalFullscreenControlBridge {
    void onFullscreenChangeStarted(boolean fullscreen, kotlin.jvm.functions.Function0<?> callback);
}
