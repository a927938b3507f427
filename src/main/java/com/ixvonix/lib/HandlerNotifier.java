package com.ixvonix.lib;

/**
 * Forwards source refreshes as message 22; the source and timeline are ignored.
 */
public final class HandlerNotifier implements PlaybackSource.SourceCaller {
    public final MediaSourcePlaylist owner;

    public HandlerNotifier(MediaSourcePlaylist owner) {
        this.owner = owner;
    }

    @Override
    public final void onSourceInfoRefreshed(PlaybackSource innerPlayer, MediaTimeline playerError) {
        ((PlayerInternal) owner.refreshListener).handler.sendEmptyMessage(22);
    }
}
