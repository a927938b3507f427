package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * Both fields are nullable and must be checked before use.
 */
public final class DrmHolder {
    @Nullable
    public com.google.android.exoplayer2.drm.d drmSessionManager;
    @Nullable
    public TrackSelectorRef trackSelector;
}
