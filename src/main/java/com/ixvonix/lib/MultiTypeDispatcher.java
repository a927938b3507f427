/*
 * A single class that implements many one-method callback interfaces; the int given at
 * construction picks the behaviour in apply, execute, fromBundle and invoke. The remaining
 * interface methods ignore that int and make one fixed forwarding call. Each case casts its
 * argument to its own type, so an instance only works with the interface and argument types its
 * selector was chosen for. Passing in a mismatched argument ends in a ClassCastException.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.SurfaceView;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.DebugViewProvider;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.rendering.internal.h;

public final class MultiTypeDispatcher implements Executable, Consumer, Bundleable.Creator, DebugViewProvider, DrmSessionManager.DrmSessionReference, MediaCodecUtil.f, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, io.bidmachine.rendering.utils.Executable, ListenerSet.Event, com.google.common.base.Function {
    /**
     * The selector means something different in each switching method: 0 means processShown in
     * execute but a plain cast in apply.
     */
    public final int b;

    public MultiTypeDispatcher(int i) {
        this.b = i;
    }

    /**
     * The event time is not kept; only the selector is stored.
     */
    public MultiTypeDispatcher(AnalyticsListener.EventTime eventTime, int i) {
        this.b = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Selector 0 returns the argument unchanged after a cast; every other value serialises a
        // Bundleable to a Bundle.
        switch (this.b) {
            case 0:
                return (PassThroughValue) obj;
            default:
                return ((Bundleable) obj).toBundle();
        }
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Each call builds a new adapter bound to the given player id.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public final void execute(Object obj) {
        // Selectors 0, 1 and 2 choose shown, destroyed and load-success; any other value, for
        // example 3, casts the argument to h instead.
        switch (this.b) {
            case 0:
                ((AdProcessCallback) obj).processShown();
                return;
            case 1:
                ((AdProcessCallback) obj).processDestroy();
                return;
            case 2:
                ((AdProcessCallback) obj).processLoadSuccess();
                return;
            default:
                ((h) obj).b();
                return;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Selectors 4, 6, 7, 8 and 9 each pick one bundle type; every other value, 0 and 5
        // included, decodes the bundle as a Tracks.Group.
        switch (this.b) {
            case 4:
                return AdPlaybackState.AdGroup.a(bundle);
            case 6:
                return MediaItem.AdsConfiguration.a(bundle);
            case 7:
                return StreamKey.fromBundle(bundle);
            case 8:
                return new PlaybackException(bundle);
            case 9:
                return Timeline.Window.a(bundle);
            default:
                return Tracks.Group.a(bundle);
        }
    }

    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        // Both size arguments are passed through unchanged, and the selector is not used.
        return DebugViewProvider.a(i, i2);
    }

    @Override
    public final int getScore(Object obj) {
        // The codec's score is taken entirely from MediaCodecUtil.
        return MediaCodecUtil.b((MediaCodecInfo) obj);
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.a();
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be the receiver type named in the cast; it is unregistered from the
        // broadcast manager.
        AppLovinBroadcastManager.unregisterReceiver((io.bidmachine.analytics.service.imp.m.a.b) obj);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.b) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }

    @Override
    public final void release() {
        // Releasing only makes a static call and does not use this instance's state.
        DrmSessionManager.DrmSessionReference.b();
    }
}
