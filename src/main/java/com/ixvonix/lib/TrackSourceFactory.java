package com.ixvonix.lib;

public interface TrackSourceFactory extends MediaDataSource.Factory {
    TrackDataSource newSource();

    @Override
    default MediaDataSource createDataSource() {
        return newSource();
    }
}
