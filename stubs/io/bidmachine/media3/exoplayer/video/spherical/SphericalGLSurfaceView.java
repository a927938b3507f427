// Stand-in for io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

public final class SphericalGLSurfaceView extends GLSurfaceView {
    private SurfaceTexture surfaceTexture;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    /** Keeps the new surface texture. */
    public static void b(SphericalGLSurfaceView view, SurfaceTexture texture) {
        view.surfaceTexture = texture;
    }
}
