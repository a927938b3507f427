/*
 * Holds only the sample MIME type, set once at construction and never changed.
 */
package com.ixvonix.lib;

/**
 * The format of a media track that a renderer is asked about.
 */
public final class TrackFormat {
    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
