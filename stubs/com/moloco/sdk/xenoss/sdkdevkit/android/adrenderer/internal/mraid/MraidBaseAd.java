// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBaseAd of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public class MraidBaseAd {
    // An MRAID ad: its controller's error flow, its placement mode and its error callback.
    public enum Mode { INLINE, INTERSTITIAL }

    public static final class Controller {
        public final kotlinx.coroutines.flow.MutableStateFlow<Object> h = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    }

    public final Controller m = new Controller();
    public Mode d = Mode.INLINE;
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> g = error -> kotlin.Unit.INSTANCE;
}
