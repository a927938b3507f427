// Stand-in for the media player's media metadata as its bundle creator reaches it (the keys and the
// builder's fields are private in the served library).
package com.ixvonix.lib;

import android.net.Uri;
import android.os.Bundle;

public class MediaInfo implements BundleableItem {
    public static final String KEY_TITLE = "0";
    public static final String KEY_ARTIST = "1";
    public static final String KEY_ALBUM_TITLE = "2";
    public static final String KEY_ALBUM_ARTIST = "3";
    public static final String KEY_DISPLAY_TITLE = "4";
    public static final String KEY_SUBTITLE = "5";
    public static final String KEY_DESCRIPTION = "6";
    public static final String KEY_USER_RATING = "8";
    public static final String KEY_OVERALL_RATING = "9";
    public static final String KEY_ARTWORK_DATA = "10";
    public static final String KEY_ARTWORK_URI = "11";
    public static final String KEY_TRACK_NUMBER = "12";
    public static final String KEY_TOTAL_TRACK_COUNT = "13";
    public static final String KEY_FOLDER_TYPE = "14";
    public static final String KEY_IS_PLAYABLE = "15";
    public static final String KEY_RECORDING_YEAR = "16";
    public static final String KEY_RECORDING_MONTH = "17";
    public static final String KEY_RECORDING_DAY = "18";
    public static final String KEY_RELEASE_YEAR = "19";
    public static final String KEY_RELEASE_MONTH = "20";
    public static final String KEY_RELEASE_DAY = "21";
    public static final String KEY_WRITER = "22";
    public static final String KEY_COMPOSER = "23";
    public static final String KEY_CONDUCTOR = "24";
    public static final String KEY_DISC_NUMBER = "25";
    public static final String KEY_TOTAL_DISC_COUNT = "26";
    public static final String KEY_GENRE = "27";
    public static final String KEY_COMPILATION = "28";
    public static final String KEY_ARTWORK_DATA_TYPE = "29";
    public static final String KEY_STATION = "30";
    public static final String KEY_MEDIA_TYPE = "31";
    public static final String KEY_IS_BROWSABLE = "32";
    public static final String KEY_EXTRAS = "1000";

    public static final class Builder {
        public CharSequence title;
        public CharSequence artist;
        public CharSequence albumTitle;
        public CharSequence albumArtist;
        public CharSequence displayTitle;
        public CharSequence subtitle;
        public CharSequence description;
        public MediaRating userRating;
        public MediaRating overallRating;
        public byte[] artworkData;
        public Integer artworkDataType;
        public Uri artworkUri;
        public Integer trackNumber;
        public Integer totalTrackCount;
        public Integer folderType;
        public Boolean isBrowsable;
        public Boolean isPlayable;
        public Integer recordingYear;
        public Integer recordingMonth;
        public Integer recordingDay;
        public Integer releaseYear;
        public Integer releaseMonth;
        public Integer releaseDay;
        public CharSequence writer;
        public CharSequence composer;
        public CharSequence conductor;
        public Integer discNumber;
        public Integer totalDiscCount;
        public CharSequence genre;
        public CharSequence compilation;
        public CharSequence station;
        public Integer mediaType;
        public Bundle extras;
    }

    public final Builder values;

    public MediaInfo(Builder builder) {
        // Keeps the builder itself, so later changes to it show in values; media3's MediaMetadata
        // copies each field into its own.
        this.values = builder;
    }
}
