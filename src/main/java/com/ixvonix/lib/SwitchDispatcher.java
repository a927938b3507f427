/*
 * Implements many single-method callback interfaces in one class. The int mode, fixed at
 * construction, chooses the branch run by the one-argument apply, createFromBundle, get, execute
 * and test; the other methods ignore mode. One object can therefore be passed wherever any of
 * these interfaces is expected. Each branch casts its argument to the type it expects, so pairing
 * a mode with the wrong argument fails with ClassCastException. The Bundle branches rebuild media
 * metadata, star ratings, timeline periods, track groups and video color info, filling defaults
 * for missing keys.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.arch.core.util.Function;
import androidx.core.util.Predicate;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.ImmutableCollection;
import com.google.firebase.FirebaseCommonRegistrar;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.crashanalytics.POBCrashReporter;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.analytics.utils.Supplier;
import io.bidmachine.core.Utils;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.HeartRating;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class SwitchDispatcher implements Predicate, Function, SqlEventStore.QueryFunction, BundleableItem.Creator, ContextStringProvider, DrmSessionManager.DrmSessionReference, EventHub.Listener, RangeChecker.Condition, ComponentLoader.Callback, OnFailureListener, ValueTransformer, POBNetworkHandler.POBNetworkResultListener, com.smaato.sdk.core.util.fi.Predicate, com.smaato.sdk.core.util.fi.Function, BiFunction, CheckedFunction, Executable, Supplier, Consumer, LazyValue, Bundleable.Creator {
    /**
     * Never changes after construction; a value not matched by a case in a given switch takes that
     * switch's default branch, so mode 0 reaches every default.
     */
    public final int mode;

    public SwitchDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Returns false for every combination of the five arguments.
     */
    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    @Override
    public final void onEventReceived(HubEvent event) {
    }

    /**
     * Logs the failure and returns without rethrowing, so the failed fetch ends here.
     */
    @Override
    public final void onFailure(Exception e) {
        AppLogger.DEFAULT.logError("Error fetching settings.", e);
    }

    @Override
    public final void onResult(POBNetworkResult result) {
        POBCrashReporter.b(result);
    }

    @Override
    public final void release() {
    }

    /**
     * Each branch casts obj to its own expected type. Modes 1 to 3 forward to three distinct
     * static helpers, and modes not listed fall to the default, which requires a String.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 1:
                return com.applovin.impl.sdk.ad.b.P((com.applovin.impl.tl) obj);
            case 2:
                return com.applovin.impl.sdk.ad.b.M((com.applovin.impl.tl) obj);
            case 3:
                return com.applovin.impl.sdk.ad.b.O((com.applovin.impl.tl) obj);
            // Reads only column 0 of the next row as a Long and returns null when no row remains;
            // the cursor is advanced but not closed, so the caller keeps ownership of it.
            case 4: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = SqlEventStore.DEFAULT_ENCODING;
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            }
            // The getClass calls throw NullPointerException on a null message or encoder before
            // any work starts. An IOException during encoding is swallowed, and whatever bytes
            // were written by then are returned.
            case 17: {
                ProtoMessage message = (ProtoMessage) obj;
                message.getClass();
                ProtoEncoder encoder = ProtoEncoders.ENCODER;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(message, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
            }
            case 21:
                return UIUtils.a((DisplayMetrics) obj);
            default:
                return CompanionAdsParser.c((String) obj);
        }
    }

    /**
     * Mode 5 restores media metadata, 7 a star score, 8 a timeline period, 12 a track group, and
     * any other mode video color info.
     */
    @Override
    public final BundleableItem createFromBundle(Bundle bundle) {
        switch (this.mode) {
            case 5: {
                MediaInfo.Builder builder = new MediaInfo.Builder();
                builder.title = bundle.getCharSequence(MediaInfo.KEY_TITLE);
                builder.artist = bundle.getCharSequence(MediaInfo.KEY_ARTIST);
                builder.albumTitle = bundle.getCharSequence(MediaInfo.KEY_ALBUM_TITLE);
                builder.albumArtist = bundle.getCharSequence(MediaInfo.KEY_ALBUM_ARTIST);
                builder.displayTitle = bundle.getCharSequence(MediaInfo.KEY_DISPLAY_TITLE);
                builder.subtitle = bundle.getCharSequence(MediaInfo.KEY_SUBTITLE);
                builder.description = bundle.getCharSequence(MediaInfo.KEY_DESCRIPTION);
                byte[] byteArray = bundle.getByteArray(MediaInfo.KEY_ARTWORK_DATA);
                String artworkDataTypeKey = MediaInfo.KEY_ARTWORK_DATA_TYPE;
                Integer artworkDataType = bundle.containsKey(artworkDataTypeKey) ? Integer.valueOf(bundle.getInt(artworkDataTypeKey)) : null;
                // The artwork bytes are cloned so the builder does not share the Bundle's array; a
                // missing array stays null.
                builder.artworkData = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.artworkDataType = artworkDataType;
                builder.artworkUri = (Uri) bundle.getParcelable(MediaInfo.KEY_ARTWORK_URI);
                builder.writer = bundle.getCharSequence(MediaInfo.KEY_WRITER);
                builder.composer = bundle.getCharSequence(MediaInfo.KEY_COMPOSER);
                builder.conductor = bundle.getCharSequence(MediaInfo.KEY_CONDUCTOR);
                builder.genre = bundle.getCharSequence(MediaInfo.KEY_GENRE);
                builder.compilation = bundle.getCharSequence(MediaInfo.KEY_COMPILATION);
                builder.station = bundle.getCharSequence(MediaInfo.KEY_STATION);
                builder.extras = bundle.getBundle(MediaInfo.KEY_EXTRAS);
                String userRatingKey = MediaInfo.KEY_USER_RATING;
                // Ratings are decoded through MediaRating.CREATOR only when the key maps to a
                // non-null nested Bundle; otherwise the builder's rating fields are left as they
                // were.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle userRatingBundle = bundle.getBundle(userRatingKey);
                    if (userRatingBundle != null) {
                        builder.userRating = (MediaRating) MediaRating.CREATOR.createFromBundle(userRatingBundle);
                    }
                }
                String overallRatingKey = MediaInfo.KEY_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
                    if (overallRatingBundle != null) {
                        builder.overallRating = (MediaRating) MediaRating.CREATOR.createFromBundle(overallRatingBundle);
                    }
                }
                // Each number and flag below is copied only when its key is present, because
                // getInt and getBoolean alone cannot tell a stored 0 or false from a missing key.
                String trackNumberKey = MediaInfo.KEY_TRACK_NUMBER;
                if (bundle.containsKey(trackNumberKey)) {
                    builder.trackNumber = bundle.getInt(trackNumberKey);
                }
                String totalTrackCountKey = MediaInfo.KEY_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(totalTrackCountKey)) {
                    builder.totalTrackCount = bundle.getInt(totalTrackCountKey);
                }
                String folderTypeKey = MediaInfo.KEY_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    builder.folderType = bundle.getInt(folderTypeKey);
                }
                String isBrowsableKey = MediaInfo.KEY_IS_BROWSABLE;
                if (bundle.containsKey(isBrowsableKey)) {
                    builder.isBrowsable = bundle.getBoolean(isBrowsableKey);
                }
                String isPlayableKey = MediaInfo.KEY_IS_PLAYABLE;
                if (bundle.containsKey(isPlayableKey)) {
                    builder.isPlayable = bundle.getBoolean(isPlayableKey);
                }
                String recordingYearKey = MediaInfo.KEY_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    builder.recordingYear = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = MediaInfo.KEY_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    builder.recordingMonth = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = MediaInfo.KEY_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    builder.recordingDay = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = MediaInfo.KEY_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    builder.releaseYear = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = MediaInfo.KEY_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    builder.releaseMonth = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = MediaInfo.KEY_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    builder.releaseDay = bundle.getInt(releaseDayKey);
                }
                String discNumberKey = MediaInfo.KEY_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    builder.discNumber = bundle.getInt(discNumberKey);
                }
                String totalDiscCountKey = MediaInfo.KEY_TOTAL_DISC_COUNT;
                if (bundle.containsKey(totalDiscCountKey)) {
                    builder.totalDiscCount = bundle.getInt(totalDiscCountKey);
                }
                String mediaTypeKey = MediaInfo.KEY_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    builder.mediaType = bundle.getInt(mediaTypeKey);
                }
                return new MediaInfo(builder);
            }
            case 7: {
                String maxStarsKey = StarScore.KEY_MAX_STARS;
                // The stored rating type must equal 2; a missing key reads as -1 and fails the
                // check.
                Checks.checkArgument(bundle.getInt(MediaRating.KEY_RATING_TYPE, -1) == 2);
                int maxStars = bundle.getInt(StarScore.KEY_MAX_STARS, 5);
                float starRating = bundle.getFloat(StarScore.KEY_STAR_RATING, -1.0f);
                // A star rating of -1.0, also the value read for a missing key, builds an unrated
                // score: max 10 with no rating gives StarScore(10), and a missing max gives 5
                // stars.
                return starRating == -1.0f ? new StarScore(maxStars) : new StarScore(maxStars, starRating);
            }
            case 8: {
                // Missing keys fall back to window 0, position 0, not placeholder and a fixed
                // duration default; the two leading arguments passed to set are null.
                int windowIndex = bundle.getInt(MediaTimeline.Period.KEY_WINDOW_INDEX, 0);
                long durationUs = bundle.getLong(MediaTimeline.Period.KEY_DURATION_US, -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(MediaTimeline.Period.KEY_POSITION_IN_WINDOW_US, 0L);
                boolean isPlaceholder = bundle.getBoolean(MediaTimeline.Period.KEY_IS_PLACEHOLDER, false);
                Bundle adPlaybackBundle = bundle.getBundle(MediaTimeline.Period.KEY_AD_PLAYBACK_STATE);
                // Without a nested ad-state Bundle, the shared AdPlaybackInfo.NONE is used instead
                // of a decoded copy.
                AdPlaybackInfo adPlaybackInfo = adPlaybackBundle != null ? (AdPlaybackInfo) AdPlaybackInfo.CREATOR.createFromBundle(adPlaybackBundle) : AdPlaybackInfo.NONE;
                MediaTimeline.Period period = new MediaTimeline.Period();
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackInfo, isPlaceholder);
                return period;
            }
            case 12: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(MediaTrackGroup.KEY_FORMATS);
                ImmutableCollection formats;
                // A missing format list becomes an empty collection, and a missing id becomes an
                // empty string.
                if (parcelableArrayList == null) {
                    formats = ArrayBackedList.EMPTY;
                } else {
                    formats = BundleListUtil.fromBundleList(MediaFormat.CREATOR, parcelableArrayList);
                }
                String id = bundle.getString(MediaTrackGroup.KEY_ID, "");
                return new MediaTrackGroup(id, (MediaFormat[]) formats.toArray(new MediaFormat[0]));
            }
            default:
                // Absent color keys read as -1 and absent HDR info as null.
                return new VideoColorInfo(bundle.getInt(VideoColorInfo.KEY_COLOR_SPACE, -1), bundle.getInt(VideoColorInfo.KEY_COLOR_RANGE, -1), bundle.getInt(VideoColorInfo.KEY_COLOR_TRANSFER, -1), bundle.getByteArray(VideoColorInfo.KEY_HDR_STATIC_INFO));
        }
    }

    /**
     * Mode 26 returns a new object on every call, so callers never share one; any other mode takes
     * the default branch.
     */
    @Override
    public final Object get() {
        switch (this.mode) {
            case 26:
                return new io.bidmachine.analytics.service.imp.m.a();
            default:
                return Utils.a();
        }
    }

    /**
     * Mode 24 reports the ad process as expired; any other mode reports a visibility-tracker
     * impression.
     */
    @Override
    public final void execute(Object obj) {
        switch (this.mode) {
            case 24:
                ((AdProcessCallback) obj).processExpired();
                return;
            default:
                ((AdProcessCallback) obj).processVisibilityTrackerImpression();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        io.bidmachine.analytics.service.imp.m.a.f((io.bidmachine.analytics.service.imp.m.a.b) obj);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return HeartRating.b(bundle);
    }

    /**
     * Ignores mode; obj must be a Verification and obj2 a HashMap, or the casts throw.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        return VerificationResourceMapper.b((Verification) obj, (HashMap) obj2);
    }

    /**
     * Mode 19 expects a Param and any other mode an AdMarkup; a mismatched argument fails the
     * cast.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 19:
                return Report.a((Param) obj);
            default:
                return UbCache.a((AdMarkup) obj);
        }
    }

    /**
     * getInstallerPackageName returns null when no installer is recorded for this package; that
     * case yields an empty string without calling the registrar helper.
     */
    @Override
    public final String provideName(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName == null ? "" : FirebaseCommonRegistrar.a(installerPackageName);
    }
}
