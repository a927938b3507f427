package com.ixvonix.lib;

import com.google.android.exoplayer2.upstream.DataSource;

/** The data source that a {@link TrackSourceFactory} makes for a media track. */
public interface TrackDataSource extends DataSource {
}
