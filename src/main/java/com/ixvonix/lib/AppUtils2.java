/*
 * Static helpers map one-based int codes to names, join strings with numbers, log, read a binder
 * from a Parcel, fill a color map and run SQL statements. None of them keeps state or calls
 * another. An instance also serves as an ExoMediaDrm.Provider, which falls back to a
 * DummyExoMediaDrm when the platform DRM can't be built, and as an ExtractorsFactory that hands
 * out an AC-3 extractor.
 */
package com.ixvonix.lib;

import android.graphics.Color;
import android.os.Parcel;
import android.util.Log;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzea;

import java.util.HashMap;
import java.util.UUID;

import okio.Path;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can be shared as both provider and factory; both interface
 * methods build new objects on each call.
 */
public final class AppUtils2 implements ExoMediaDrm.Provider, ExtractorsFactory {
    /**
     * Codes are one-based: 1 gives "integrity_detect", 2 gives "app_event_pred", and any other
     * nonzero value gives "Unknown" (3 gives i2 = 2, and -1 gives i2 = -2). A code of 0 ends in a
     * NullPointerException from throw null.
     */
    public static final String toEventTypeName(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        return i2 != 0 ? i2 != 1 ? "Unknown" : "app_event_pred" : "integrity_detect";
    }

    /**
     * Uses the same code mapping as toEventTypeName, but an unknown nonzero code gives a null
     * reference instead of "Unknown", so callers must check for null; 0 still throws
     * NullPointerException.
     */
    public static final String toMtmlEventType(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 == 0) {
            return "MTML_INTEGRITY_DETECT";
        }
        if (i2 != 1) {
            return null;
        }
        return "MTML_APP_EVENT_PRED";
    }

    /**
     * Integer.valueOf(i).hashCode() equals i, so the result is (i + i2) * i3 with ordinary int
     * wraparound; for example (3, 4, 31) gives 217.
     */
    public static int hashCombine(int i, int i2, int i3) {
        return (Integer.valueOf(i).hashCode() + i2) * i3;
    }

    /**
     * The parcel is recycled after its one strong binder is read, so the caller must not touch the
     * parcel again after this call.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /**
     * Appends in argument order with no separators added, so ("w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    public static String joinWithInts(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }

    /**
     * new StringBuilder(str) throws NullPointerException when str is null, unlike concatLong and
     * concatPath, where a null operand becomes the text "null".
     */
    public static String concatStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatPath(String str, Path path) {
        return str + path;
    }

    /**
     * Appends to the caller's builder rather than a copy, and returns the builder's whole
     * contents, including anything it held before the call.
     */
    public static String appendWithChars(StringBuilder sb, String str, char c, char c2) {
        StringBuilder sb2 = sb;
        sb2.append(str);
        sb2.append(c);
        sb2.append(c2);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        StringBuilder sb2 = sb;
        sb2.append(str);
        sb2.append(str2);
        sb2.append(str3);
        sb2.append(str4);
        return sb.toString();
    }

    /**
     * Returns the builder instead of a String, so the caller can keep appending before calling
     * toString.
     */
    public static StringBuilder buildLongMessage(String str, long j, String str2) {
        return new StringBuilder().append(str).append(j).append(str2);
    }

    /**
     * A new empty JSONArray is built on every call and passed to JsonUtils.getJSONArray as its
     * third argument.
     */
    public static JSONArray getJsonArrayOrEmpty(JSONObject jSONObject, String str) {
        return JsonUtils.getJSONArray(jSONObject, str, new JSONArray());
    }

    /**
     * Color.rgb packs each triple into an opaque ARGB int, stored boxed under its key; if str
     * equals str2, the second color replaces the first.
     */
    public static void putColorPair(int red1, int green1, int blue1, HashMap hashMap, String str, int red2, int green2, int blue2, String str2) {
        HashMap hashMap2 = hashMap;
        hashMap2.put(str, Color.rgb(red1, green1, blue1));
        hashMap2.put(str2, Color.rgb(red2, green2, blue2));
    }

    /**
     * The four statements go to execSQL strictly in argument order, so a later one may rely on an
     * earlier one.
     */
    public static void execAllStatements(FrameworkSQLiteDatabase frameworkSQLiteDatabase, String str, String str2, String str3, String str4) {
        // If any execSQL throws, the statements after it are not run, and nothing in this method
        // undoes the earlier ones.
        FrameworkSQLiteDatabase frameworkSQLiteDatabase2 = frameworkSQLiteDatabase;
        frameworkSQLiteDatabase2.execSQL(str);
        frameworkSQLiteDatabase2.execSQL(str2);
        frameworkSQLiteDatabase2.execSQL(str3);
        frameworkSQLiteDatabase2.execSQL(str4);
    }

    /**
     * The third argument is the tag and the message is str followed by str2.
     */
    public static void logWarning(String str, String str2, String str3) {
        Log.w(str3, str + str2);
    }

    /**
     * The message order is the reverse of logWarning's: str2 comes first, then str, and
     * String.valueOf turns a null str into "null"; str3 is passed first to zzea.zzf.
     */
    public static void logInfo(String str, String str2, String str3) {
        zzea.zzf(str3, str2.concat(String.valueOf(str)));
    }

    /**
     * Any failure to build FrameworkMediaDrm is logged and answered with a DummyExoMediaDrm, so this
     * never throws.
     */
    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e3) {
            LogUtils.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return new DummyExoMediaDrm();
        }
    }

    /**
     * Always returns a new one-element array holding a fresh Ac3Extractor.
     */
    @Override
    public final Extractor[] createExtractors() {
        Extractor[] extractor2Arr = new Extractor[1];
        Extractor[] extractor2Arr2 = extractor2Arr;
        extractor2Arr[0] = new Ac3Extractor();
        return extractor2Arr2;
    }

    public static int[] _values() {
        return ArrayUtils.range(12);
    }

    /**
     * Codes 1 to 12 give upper-case month names; any other value, 0 included, gives the
     * four-letter string "null" rather than a null reference or an exception.
     */
    public static String getMonthName(int i) {
        String str;
        if (i == 1) {
            str = "JANUARY";
        } else if (i == 2) {
            str = "FEBRUARY";
        } else if (i == 3) {
            str = "MARCH";
        } else if (i == 4) {
            str = "APRIL";
        } else if (i == 5) {
            str = "MAY";
        } else if (i == 6) {
            str = "JUNE";
        } else if (i == 7) {
            str = "JULY";
        } else if (i == 8) {
            str = "AUGUST";
        } else if (i == 9) {
            str = "SEPTEMBER";
        } else if (i == 10) {
            str = "OCTOBER";
        } else if (i == 11) {
            str = "NOVEMBER";
        } else if (i == 12) {
            str = "DECEMBER";
        } else {
            str = "null";
        }
        return str;
    }
}
