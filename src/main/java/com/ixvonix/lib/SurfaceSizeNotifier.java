/*
 * Event that carries a surface width and height and, when invoked on a registered listener, passes
 * them to that PlaybackPlayer.Listener's onSurfaceSizeChanged.
 */
package com.ixvonix.lib;

public final class SurfaceSizeNotifier implements ListenerRegistry.Event {
    public final int width;
    public final int height;

    public SurfaceSizeNotifier(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override // com.ixvonix.lib.ListenerRegistry.Event
    public final void invoke(Object obj) {
        int width = this.width;
        int height = this.height;
        ((PlaybackPlayer.Listener) obj).onSurfaceSizeChanged(width, height);
    }
}
