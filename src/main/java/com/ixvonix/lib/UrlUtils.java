/*
 * Launches other apps and links from a Context. Every launch goes through startActivitySafely,
 * which logs the call, reports the intent to the brand-safety detector and then starts it. The
 * market and URL helpers fall back from one VIEW intent to another, and finally to a no-browser
 * toast. The remaining helpers read the tablet flag and the version code, and parse a query
 * string.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.color.by.numbers.coloring.events.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class UrlUtils {
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored without error, so the callers' try/catch blocks only see
        // failures thrown by startActivity itself, such as no matching activity.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    public static final boolean isTablet(Context context) {
        return context != null && context.getResources().getBoolean(R.bool.isTablet);
    }

    public static final long getVersionCode(Context context) {
        try {
            // getLongVersionCode exists only from API 28 on, so older releases read the int
            // versionCode. Any failure yields 0.
            if (Build.VERSION.SDK_INT >= 28) {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } else {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }
        } catch (Exception e) {
            CrashReporter.log(e);
            return 0L;
        }
    }

    public static final void openMarketListing(@Nullable Context context, String packageName, @Nullable String referrer) {
        if (context != null) {
            String referrerString;
            if (referrer != null) {
                // Example: referrer abc gives &referrer=utm_source%3Dabc, which decodes to
                // utm_source=abc.
                referrerString = Intrinsics.stringPlus("&referrer=utm_source%3D", referrer);
            } else {
                referrerString = "";
            }
            Uri uri = Uri.parse("market://details?id=" + packageName + referrerString);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(1208483840);
            try {
                startActivitySafely(context, intent);
            } catch (Exception e2) {
                // If no app handles the market URI, the same listing is retried as a web link. If
                // that also fails, a toast says no browser is available.
                try {
                    startActivitySafely(context, new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName + referrerString)));
                } catch (Exception e3) {
                    Toast.makeText(context, R.string.toast_message_no_browser, 0).show();
                }
            }
        }
    }

    public static final boolean openPackageOrUrl(@Nullable Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        String getStoreUrl = null;
        if (!url.isEmpty()) {
            // The package name runs from this fixed prefix to the next & or to the end of the URL.
            // Example: ...?id=<prefix>x&ref=1 yields <prefix>x.
            int startIndex = url.indexOf("com.norsalix.art.coloring.color.number.paint.");
            if (startIndex >= 0) {
                int endIndex = url.indexOf("&", startIndex);
                if (endIndex == -1) {
                    endIndex = url.length();
                }
                String packageName = url.substring(startIndex, endIndex);
                PackageManager packageManager = context.getPackageManager();
                // Stays false when the package is missing or disabled, which sends control on to
                // opening the plain URL.
                boolean bl = false;
                try {
                    bl = packageManager.getApplicationInfo(packageName, 0).enabled;
                } catch (PackageManager.NameNotFoundException e) {
                    // Package is not installed.
                }
                if (bl) {
                    getStoreUrl = packageName;
                }
            }
        }

        if (getStoreUrl != null) {
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(getStoreUrl);
                // A null launch intent, as for an app with no launcher activity, also falls
                // through to opening the URL.
                if (intent != null) {
                    startActivitySafely(context, intent);
                    return true;
                }
            } catch (Exception e) {
                CrashReporter.log(e);
            }
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(1208483840);
        try {
            startActivitySafely(context, intent);
            return true;
        } catch (Exception e3) {
            try {
                // Retries with a fresh intent that carries none of the flags. Success here still
                // returns false.
                intent = new Intent("android.intent.action.VIEW", uri);
                startActivitySafely(context, intent);
                return false;
            } catch (Exception e4) {
                Toast.makeText(context, R.string.toast_message_no_browser, 0).show();
                return false;
            }
        }
    }

    public static final LinkedHashMap parseQuery(String par) {
        LinkedHashMap hashMap = new LinkedHashMap();
        // An empty string splits into one empty pair, which makes the method return null.
        String[] pairs = par.split("&");

        try {
            for (String s : pairs) {
                int index = s.indexOf('=');
                // Any pair without a key or without a value makes the whole result null. Example:
                // a=1&b=2 gives {a=1, b=2}, but a=&b=2 or =1 returns null.
                if (index <= 0 || index >= s.length() - 1) {
                    return null;
                }

                String decode = Uri.decode(s.substring(0, index));
                String value = Uri.decode(s.substring(index + 1));
                hashMap.put(decode, value);
            }

            return hashMap;
        } catch (Exception exception) {

            CrashReporter.log(exception);
        }
        return null;
    }
}
