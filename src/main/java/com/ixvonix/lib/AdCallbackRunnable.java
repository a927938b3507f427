/*
 * Stores an int kind, a target and a payload at construction so that run() can later make one of
 * four static calls, each given the target and payload cast to the types that call takes.
 */
package com.ixvonix.lib;

import android.graphics.SurfaceTexture;
import android.net.Uri;

import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

public final class AdCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public AdCallbackRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // kind must agree with the runtime types of target and payload, since a mismatched pair
        // throws ClassCastException at the cast before any call is made; null values pass the
        // casts.
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.target, (Exception) this.payload);
                return;
            case 1:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.payload);
                return;
            case 2:
                FullScreenAd.b((FullScreenAd) this.target, (io.bidmachine.rendering.model.Error) this.payload);
                return;
            // Any kind other than 0, 1 or 2, negatives included, lands here.
            default:
                io.bidmachine.rendering.internal.adform.video.a.b.a((io.bidmachine.rendering.internal.adform.video.a.b) this.target, (Uri) this.payload);
                return;
        }
    }
}
