/*
 * Lets a factory that builds TrackDataSource objects serve as an ExoPlayer DataSource.Factory,
 * whose createDataSource just returns newSource().
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.upstream.DataSource;

public interface TrackSourceFactory extends DataSource.Factory {
    TrackDataSource newSource();

    @Override
    default DataSource createDataSource() {
        return newSource();
    }
}
