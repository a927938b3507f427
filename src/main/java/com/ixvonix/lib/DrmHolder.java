/*
 * Mutable holder for a DRM session manager and a track-selector reference, both nullable and
 * initially null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmHolder {
    @Nullable
    public DrmSessionManager drmSessionManager;
    @Nullable
    public TrackSelectorRef trackSelector;
}
