/*
 * Static helpers build a one-entry Bundle, join strings with numbers, set up a Window, log indexed
 * messages, and map small one-based int codes to names and back. The code-to-name tables come in
 * two kinds: some end in a NullPointerException from throw null on an unknown code, while others
 * return the text "null". The parse methods invert getAudienceName and the TIMER/COUNT tables,
 * failing on null or unknown names.
 */
package com.ixvonix.lib;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

public final class UiAndLogHelpers {
    public static Bundle bundleOf(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        return bundle;
    }

    /**
     * Concatenation runs left to right from a String, so the char is added as text: ("a", 1, 'x')
     * gives "a1x".
     */
    public static String concatIntChar(String str, int i, char c) {
        return str + i + c;
    }

    public static String concatStringInt(String str, String str2, int i) {
        return str + str2 + i;
    }

    /**
     * Writes into the caller's builder and returns its full contents, including text it held
     * before.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        StringBuilder sb2 = sb;
        sb2.append(i);
        sb2.append(c);
        return sb.toString();
    }

    /**
     * i is used as an ARGB color for the background. Android requires requestFeature before the
     * window's content is set, so this must run before setContentView.
     */
    public static void configureWindow(int i, Window window, int i2) {
        Window window2 = window;
        window2.setBackgroundDrawable(new ColorDrawable(i));
        window2.requestFeature(i2);
    }

    /**
     * Both logging helpers pass str2 first and str followed by i second, so ("item ", 3, tag) logs
     * "item 3".
     */
    public static void logMbridgeIndexed(String str, int i, String str2) {
        com.mbridge.msdk.foundation.tools.af.a(str2, str + i);
    }

    public static void logIndexed(String str, int i, String str2) {
        LogUtils.log(str2, str + i);
    }

    /**
     * Codes 1 to 5 are named; any other value, 0 included, throws NullPointerException.
     */
    public static String getViewStateName(int i) {
        String str;
        if (i == 1) {
            str = "loading";
        } else if (i == 2) {
            str = "default";
        } else if (i == 3) {
            str = "resized";
        } else if (i == 4) {
            str = "expanded";
        } else if (i != 5) {
            throw null;
        } else {
            str = "hidden";
        }
        return str;
    }

    /**
     * Pairs with getCloseBracket on the same code: 1 and 3 give braces, 2 and 4 give square
     * brackets, so 2 yields '[' here and ']' there; other codes throw.
     */
    public static char getOpenBracket(int i) {
        char c;
        if (i == 1) {
            c = '{';
        } else if (i == 2) {
            c = '[';
        } else if (i == 3) {
            c = '{';
        } else if (i != 4) {
            throw null;
        } else {
            c = '[';
        }
        return c;
    }

    public static char getCloseBracket(int i) {
        char c;
        if (i == 1) {
            c = '}';
        } else if (i == 2) {
            c = ']';
        } else if (i == 3) {
            c = '}';
        } else if (i != 4) {
            throw null;
        } else {
            c = ']';
        }
        return c;
    }

    /**
     * Code 1 gives a null reference, not a string, while 2 to 4 are lower-case forms of
     * getAudienceName's names; codes outside 1 to 4 throw.
     */
    public static String getVisibilityName(int i) {
        String str;
        if (i == 1) {
            str = null;
        } else if (i == 2) {
            str = "only_me";
        } else if (i == 3) {
            str = "friends";
        } else if (i != 4) {
            throw null;
        } else {
            str = "everyone";
        }
        return str;
    }

    /**
     * Computes total minus (first + second) times factor: (8, 8, 2, 100) gives 68; the result may
     * be negative and wraps on int overflow.
     */
    public static int computeRemainder(int first, int second, int factor, int total) {
        return total - ((first + second) * factor);
    }

    public static String getAudienceName(int i) {
        String str;
        if (i == 1) {
            str = "NONE";
        } else if (i == 2) {
            str = "ONLY_ME";
        } else if (i == 3) {
            str = "FRIENDS";
        } else if (i != 4) {
            throw null;
        } else {
            str = "EVERYONE";
        }
        return str;
    }

    /**
     * Six codes, 1 to 6, are named; anything else throws NullPointerException.
     */
    public static String getFlushReasonName(int i) {
        String str;
        if (i == 1) {
            str = "EXPLICIT";
        } else if (i == 2) {
            str = "TIMER";
        } else if (i == 3) {
            str = "SESSION_CHANGE";
        } else if (i == 4) {
            str = "PERSISTED_EVENTS";
        } else if (i == 5) {
            str = "EVENT_THRESHOLD";
        } else if (i != 6) {
            throw null;
        } else {
            str = "EAGER_FLUSHING_EVENT";
        }
        return str;
    }

    /**
     * Same mapping as getSchedulingModeName, but an unknown code throws instead of giving "null".
     */
    public static String getCountOrTimerName(int i) {
        String str;
        if (i == 1) {
            str = "TIMER";
        } else if (i != 2) {
            throw null;
        } else {
            str = "COUNT";
        }
        return str;
    }

    /**
     * Codes 1 to 5 are named; any other gives the text "null", which never throws.
     */
    public static String getRegistrationStateName(int i) {
        String str;
        if (i == 1) {
            str = "ATTEMPT_MIGRATION";
        } else if (i == 2) {
            str = "NOT_GENERATED";
        } else if (i == 3) {
            str = "UNREGISTERED";
        } else if (i == 4) {
            str = "REGISTERED";
        } else if (i == 5) {
            str = "REGISTER_ERROR";
        } else {
            str = "null";
        }
        return str;
    }

    public static String getResultCodeName(int i) {
        String str;
        if (i == 1) {
            str = "OK";
        } else if (i == 2) {
            str = "BAD_CONFIG";
        } else if (i == 3) {
            str = "AUTH_ERROR";
        } else {
            str = "null";
        }
        return str;
    }

    public static String getSchedulingModeName(int i) {
        String str;
        if (i == 1) {
            str = "TIMER";
        } else if (i == 2) {
            str = "COUNT";
        } else {
            str = "null";
        }
        return str;
    }

    /**
     * Inverse of getAudienceName using exact, case-sensitive matches: "FRIENDS" gives 3 but
     * "friends" throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static int parseAudience(String str) {
        if (str != null) {
            if (str.equals("NONE")) {
                return 1;
            }
            if (str.equals("ONLY_ME")) {
                return 2;
            }
            if (str.equals("FRIENDS")) {
                return 3;
            }
            if (str.equals("EVERYONE")) {
                return 4;
            }
            throw new IllegalArgumentException("No enum constant com.facebook.login.DefaultAudience.".concat(str));
        }
        throw new NullPointerException("Name is null");
    }

    /**
     * Matches names exactly: "CLICK" gives 1, "SELECTED" 2 and "TEXT_CHANGED" 3; any other name
     * throws IllegalArgumentException.
     */
    public static int parseActionType(String str) {
        if (str != null) {
            if (str.equals("CLICK")) {
                return 1;
            }
            if (str.equals("SELECTED")) {
                return 2;
            }
            if (str.equals("TEXT_CHANGED")) {
                return 3;
            }
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.".concat(str));
        }
        throw new NullPointerException("Name is null");
    }

    /**
     * Inverse of getCountOrTimerName and getSchedulingModeName: "TIMER" gives 1 and "COUNT" gives
     * 2.
     */
    public static int parseIntervalType(String str) {
        if (str != null) {
            if (str.equals("TIMER")) {
                return 1;
            }
            if (str.equals("COUNT")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant com.moloco.sdk.acm.db.c.".concat(str));
        }
        throw new NullPointerException("Name is null");
    }
}
