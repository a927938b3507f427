// Stand-in for com.applovin.sdk.AppLovinSdkUtils of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public final class AppLovinSdkUtils {
    /** A tablet is a device whose smallest width is at least 600 dp. */
    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }

    public static boolean isTablet(android.content.Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
