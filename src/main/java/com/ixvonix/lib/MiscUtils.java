package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.ads.zzea;

import io.reactivex.SingleEmitter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Groups unrelated static helpers: string building, layout inflation, forwarding text to two
 * external calls, an Rx error emit, and mapping small int codes to fixed names. None of them keeps
 * state.
 */
public final class MiscUtils {
    /**
     * Each single call on the map is locked, but iterating over it still needs a synchronized
     * block on the map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Passes the four flags to changed in this fixed order and discards the returned results.
     */
    public static void record(ComposerImpl composerImpl, boolean z, boolean z2, boolean z3, boolean z4) {
        composerImpl.changed(z);
        composerImpl.changed(z2);
        composerImpl.changed(z3);
        composerImpl.changed(z4);
    }

    /**
     * The inflated view goes through the not-null check, labelled with message, before it is
     * returned.
     */
    public static View inflateView(Context context, int layoutId, ViewGroup viewGroup, boolean attachToRoot, String message) {
        View inflate = LayoutInflater.from(context).inflate(layoutId, viewGroup, attachToRoot);
        KotlinChecks.checkNotNullExpressionValue(inflate, message);
        return inflate;
    }

    public static View inflate(Context context, int layoutId, ViewGroup viewGroup, boolean attachToRoot, String message) {
        return inflateView(context, layoutId, viewGroup, attachToRoot, message);
    }

    public static String joinIntString(int i, String str) {
        return i + str;
    }

    public static String concatIntString(int i, String str) {
        return joinIntString(i, str);
    }

    public static String appendChar(String str, char c) {
        return str + c;
    }

    /**
     * The tag comes last in the arguments but is passed first; the text sent is prefix and value
     * joined with no separator.
     */
    public static void logDebug(String prefix, String value, String tag) {
        com.applovin.impl.oc.d(tag, prefix + value);
    }

    public static void append(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    public static void logDebugInt(String prefix, int value, String tag) {
        com.applovin.impl.oc.d(tag, prefix + value);
    }

    /**
     * The emitter gets a plain Throwable carrying only message.
     */
    public static void failWithMessage(String message, SingleEmitter emitter) {
        emitter.onError(new Throwable(message));
    }

    public static void logInfo(String prefix, int value, String tag) {
        zzea.zzf(tag, prefix + value);
    }

    /**
     * Codes other than 1 and 2 reach throw null, which raises a NullPointerException; bidTypeName
     * and logTypeName behave the same way.
     */
    public static String adTypeName(int i) {
        if (i == 1) {
            return "inline";
        }
        if (i == 2) {
            return "interstitial";
        }
        throw null;
    }

    public static String bidTypeName(int i) {
        if (i == 1) {
            return "BASE";
        }
        if (i == 2) {
            return "REALTIME";
        }
        throw null;
    }

    public static String jsonTokenName(int i) {
        if (i == 1) {
            return "BEGIN_ARRAY";
        }
        if (i == 2) {
            return "END_ARRAY";
        }
        if (i == 3) {
            return "BEGIN_OBJECT";
        }
        if (i == 4) {
            return "END_OBJECT";
        }
        if (i == 5) {
            return "NAME";
        }
        if (i == 6) {
            return "STRING";
        }
        if (i == 7) {
            return "NUMBER";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "NULL";
        }
        if (i == 10) {
            return "END_DOCUMENT";
        }
        // Unlike the other mappers this one never throws: any unknown code, 0 included, returns
        // the four-letter string "null", not a null reference.
        return "null";
    }

    public static String logTypeName(int i) {
        if (i == 1) {
            return "EXCEPTION";
        }
        if (i == 2) {
            return "LOG";
        }
        throw null;
    }

    /**
     * Any non-null argument throws ClassCastException; null returns silently.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
