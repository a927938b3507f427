/*
 * Serves only as a namespace, and the private constructor stops instances. BigPicture is a plain
 * holder whose fields start null.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

/**
 * The styles a notification can take, each holding what the style shows.
 */
public final class NotificationStyles {
    private NotificationStyles() {
    }

    /** An expanded notification showing a big picture. */
    public static final class BigPicture {
        public String title;
        public String summary;
        public Bitmap bigPicture;
        public Bitmap largeIcon;
    }
}
