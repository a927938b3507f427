/*
 * Immutable snapshot of a media player's state: the timeline and current period with start and
 * content positions, the playback state and error, the loading flag, the selected tracks with
 * their metadata, the loading period, play-when-ready and repeat mode, and the playback
 * parameters. Three volatile position fields can also be updated in place. createInitial builds
 * the empty starting state, and each copyWith method returns a new instance that differs only in
 * its arguments, so callers replace the whole object rather than edit it. @CheckResult marks that
 * the returned copy must be used, because calling a copy method alone changes nothing.
 */
package com.ixvonix.lib;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Built on a fresh private Object, so it equals no period id created elsewhere; createInitial
     * uses it as both the playing and the loading period.
     */
    public static final MediaSource.MediaPeriodId MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
    public final int playbackState;

    @Nullable
    public final ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List<Metadata> metadata;
    public final boolean isSuppressed;
    public final MediaSource.MediaPeriodId loadingPeriodId;
    public final boolean isPlayWhenReady;
    public final int repeatMode;
    public final PlaybackParameters playbackParameters;
    /**
     * These three fields are non-final, unlike the rest, so they can be written after
     * construction; volatile makes each write visible to other threads without a lock. Every copy
     * method carries over their current values unless it replaces them.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long startPositionUs;
    public final long contentPositionUs;

    /**
     * Stores every argument as given, with no checks. Each copy method calls this with the full
     * field list, so adding a field means updating all of those calls.
     */
    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long startPositionUs, long contentPositionUs, int playbackState, @Nullable ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> metadata, MediaSource.MediaPeriodId loadingMediaPeriodId, boolean isPlayWhenReady, int repeatMode, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean isSuppressed) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.metadata = metadata;
        this.loadingPeriodId = loadingMediaPeriodId;
        this.isPlayWhenReady = isPlayWhenReady;
        this.repeatMode = repeatMode;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.isSuppressed = isSuppressed;
    }

    public static PlaybackInfo createInitial(TrackSelectorResult trackSelectorResult) {
        // The initial state has an empty timeline, MEDIA_PERIOD_ID for both periods, a start
        // position of Long.MIN_VALUE + 1, a content position and all three volatile positions of
        // 0, playback state 1, no error, empty tracks and metadata, default parameters, repeat
        // mode 0 and every flag false.
        Timeline timeline = Timeline.EMPTY;
        MediaSource.MediaPeriodId mediaPeriodKey = MEDIA_PERIOD_ID;
        return new PlaybackInfo(timeline, mediaPeriodKey, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, ImmutableList.of(), mediaPeriodKey, false, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, false);
    }

    @CheckResult
    public final PlaybackInfo copyWithLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingMediaPeriodId) {
        // Only the loading period changes; the playing period is kept.
        return new PlaybackInfo(this.timeline, this.periodId, this.startPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, loadingMediaPeriodId, this.isPlayWhenReady, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSuppressed);
    }

    @CheckResult
    public final PlaybackInfo copyWithNewPosition(MediaSource.MediaPeriodId periodId, long positionUs, long startPositionUs, long contentPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata) {
        // Moving to a new period or position replaces the period id, the current, start and
        // content positions, the total buffered duration, the tracks, the selector result and the
        // metadata together. bufferedPositionUs and the loading period are kept from this
        // instance.
        return new PlaybackInfo(this.timeline, periodId, startPositionUs, contentPositionUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, staticMetadata, this.loadingPeriodId, this.isPlayWhenReady, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.isSuppressed);
    }

    @CheckResult
    public final PlaybackInfo copyWithPlayWhenReady(int repeatMode, boolean playWhenReady) {
        // Sets both the repeat mode and the play-when-ready flag; the repeat mode comes first in
        // the argument list.
        return new PlaybackInfo(this.timeline, this.periodId, this.startPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, playWhenReady, repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSuppressed);
    }

    @CheckResult
    public final PlaybackInfo copyWithPlaybackError(@Nullable ExoPlaybackException playbackError) {
        // Passing null clears the stored error.
        return new PlaybackInfo(this.timeline, this.periodId, this.startPositionUs, this.contentPositionUs, this.playbackState, playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.isPlayWhenReady, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSuppressed);
    }

    @CheckResult
    public final PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackInfo(this.timeline, this.periodId, this.startPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.isPlayWhenReady, this.repeatMode, playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSuppressed);
    }

    @CheckResult
    public final PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(this.timeline, this.periodId, this.startPositionUs, this.contentPositionUs, playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.isPlayWhenReady, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSuppressed);
    }

    @CheckResult
    public final PlaybackInfo copyWithTimeline(Timeline timeline) {
        // Only the timeline is replaced; the period ids are kept as they are.
        return new PlaybackInfo(timeline, this.periodId, this.startPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.isPlayWhenReady, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSuppressed);
    }
}
