/*
 * Declares access to a media Timeline and an accompanying uid object.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Timeline;

public interface TimelineProvider {

    Timeline getTimeline();

    Object getUid();
}
