/*
 * Declares a renderer's format-support queries; create combines its three flags by bitwise OR and
 * always adds bit 128, so create(1, 0, 0) returns 129.
 */
package com.ixvonix.lib;

public interface CodecCapabilities {
    static int create(int supportedFormats, int maxSupportedInstances, int hardwareAccelerationSupported) {
        return supportedFormats | maxSupportedInstances | hardwareAccelerationSupported | 0 | 128;
    }

    int supportsFormat(TrackFormat format) throws RendererException;

    String getName();

    int supportsMixedMimeTypeAdaptation() throws RendererException;
}
