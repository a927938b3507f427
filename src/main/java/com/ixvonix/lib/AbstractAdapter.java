/*
 * Abstract base for a track selector built on ExoPlayer types. Subclasses implement
 * createConnection to turn renderer capabilities and track groups into a TrackSelectorResult, and
 * handleResult to take an object back. It holds a nullable listener and bandwidth meter, and reset
 * clears both. getStatus reports default parameters, and the two change hooks do nothing unless
 * overridden.
 */
package com.ixvonix.lib;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class AbstractAdapter {
    @Nullable
    public Listener callback;
    @Nullable
    public BandwidthMeter session;

    public TrackSelectionParameters getStatus() {
        return TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
    }

    public abstract TrackSelectorResult createConnection(RendererCapabilities[] specs, TrackGroupArray group) throws ExoPlaybackException;

    /**
     * Subclasses that override reset must call super so both references are released.
     */
    @CallSuper
    public void reset() {
        this.callback = null;
        this.session = null;
    }

    public abstract void handleResult(@Nullable Object obj);

    public void onEvent(AudioAttributes event) {
    }

    public void onStatusChanged(TrackSelectionParameters status) {
    }

    public interface Listener {
    }
}
