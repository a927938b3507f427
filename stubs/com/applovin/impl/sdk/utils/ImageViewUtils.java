// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk.utils;

public final class ImageViewUtils {
    /** Puts a bitmap into an image view. */
    public static void d(com.applovin.impl.sdk.j sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {
        if (view != null) view.setImageBitmap(bitmap);
    }

    public static void g(com.applovin.impl.sdk.j sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {
        if (view != null) view.setImageBitmap(bitmap);
    }

    public static void e(android.net.Uri uri, android.widget.ImageView view) {
        if (view != null) view.setImageURI(uri);
    }
}
