/*
 * Small helpers: concatenation and builder shortcuts, a style span setter, a composable call that
 * opens two groups, a preference write and a show-reason key lookup.
 */
package com.ixvonix.lib;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.room.util.TableInfo;

public final class ComposeStringUtils {
    public static String concatWithInt(String str, int x, String str2) {
      return  str + x + str2;
    }

    public static String concatTableInfos(String str, TableInfo tableInfo, String str2, TableInfo tableInfo2) {
        return str + tableInfo + str2 + tableInfo2;
    }
    public static String concat(String str, String str2, String end) {
       return (new StringBuilder(str)).append(str2).append(end).toString();
    }

    /**
     * Mutates the given builder and returns its whole contents, including any text it held before.
     */
    public static String appendAndGet(StringBuilder stringBuilder, String str, String str2, int x) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(x);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderWithInt(String str, int x, String str2) {
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append(str).append(x).append(str2);
    }

    public static StringBuilder newBuilder(String str, String str2) {
        return (new StringBuilder()).append(str).append(str2);
    }

    public static void setStyleSpan(int style, SpannableStringBuilder spannableStringBuilder, int start, int end, int flags) {
        spannableStringBuilder.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * Invokes the lambda with value as its third argument, then opens two nested replaceable
     * groups keyed i1 and i2. The caller has to end both groups.
     */
    public static void invokeComposable(int value, ComposableLambdaImpl composableLambdaImpl, SkippableUpdater skippableUpdater, Composer composer, int i1, int i2) {
        composableLambdaImpl.invoke(skippableUpdater, composer, Integer.valueOf(value));
        composer.startReplaceableGroup(i1);
        composer.startReplaceableGroup(i2);
    }

    /**
     * Writes value followed by str under key, e.g. value "a" and str "b" store "ab".
     */
    public static void setPreferenceValue(String value, String str, String key) {
        LogUtils.put(key, value + str);
    }
    public static void appendAll(StringBuilder stringBuilder, String str, String str2, String end) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(end);
    }

    /**
     * Codes 1 to 3 map to extra keys; any other code reaches throw null, which throws
     * NullPointerException.
     */
    public static String getShowReasonExtra(int x) {
        if (x == 1) return "extra_show_reason_open_app_second_time";
        if (x == 2) return "extra_show_reason_finish_painting_and_continue";
        if (x == 3) return "extra_show_reason_click_settings";
        throw null;
    }
}
