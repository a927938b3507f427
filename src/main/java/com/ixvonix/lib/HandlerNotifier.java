/*
 * Media source caller that, each time a source reports a refreshed timeline, sends empty message
 * 22 to the handler of the owner's refresh listener. It ignores both the source and the timeline.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class HandlerNotifier implements MediaSource.MediaSourceCaller {
    public final MediaSourcePlaylist owner;

    public HandlerNotifier(MediaSourcePlaylist owner) {
        this.owner = owner;
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSource innerPlayer, Timeline playerError) {
        ((PlayerInternal) owner.refreshListener).handler.sendEmptyMessage(22);
    }
}
