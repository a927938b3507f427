/*
 * Loads typefaces from the assets by name and keeps them in one static map shared by every caller.
 * Loader.load and the Companion instance are other ways into the same lookup. getTypeface tries
 * "fonts/<name>" first, then "<name>", and caches the first one that loads.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's font files by name, loaded once each from the assets ("fonts/<name>", else "<name>");
 * the default typeface when the font is missing. Reachable as Companion and Loader too.
 */
public final class FontProvider {
    public static final FontProvider Companion = new FontProvider();
    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontProvider() {
    }

    public static Typeface getTypeface(Context context, String name) {
        // The lookup, load and store all run under the map's lock, so two threads asking for a new
        // name load it only once and never use the HashMap at the same time.
        synchronized (cache) {
            Typeface typeface = cache.get(name);
            if (typeface == null) {
                typeface = load(context, "fonts/" + name);
                if (typeface == null) {
                    typeface = load(context, name);
                }
                // A missing font is not cached, so every later call tries both asset paths again
                // before it falls back; a name found in neither place costs two failed loads per
                // call.
                if (typeface == null) {
                    return Typeface.DEFAULT;
                }
                cache.put(name, typeface);
            }
            return typeface;
        }
    }

    private static Typeface load(Context context, String path) {
        try {
            // createFromAsset reports a missing or unreadable asset by throwing; this turns that
            // into null for the fallback chain.
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static final class Loader {
        private Loader() {
        }

        public static Typeface load(Context context, String name) {
            return getTypeface(context, name);
        }
    }
}
