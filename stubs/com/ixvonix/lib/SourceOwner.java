// Stand-in for ExoPlayer's CompositeMediaSource as its child-source callers reach it (its
// onChildSourceInfoRefreshed is protected in the served library).
package com.ixvonix.lib;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public interface SourceOwner {
    void onChildSourceEvent(Object childId, MediaSource source, Timeline timeline);
}
