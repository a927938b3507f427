/*
 * Exposes the device SDK level as a nullable Integer, computed once when SdkInt is first
 * initialized.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public final class AndroidVersion extends BasePlatform {
    public static final class SdkInt {
        @Nullable
        public static final Integer sdkInt;

        static {
            Integer version;
            // Read Build.VERSION.SDK_INT reflectively; any failure leaves it unknown
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                version = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable th) {
                version = null;
            }
            // A non-Integer or non-positive value is treated like a failure, so sdkInt is either a
            // positive level or null.
            sdkInt = (version != null && version.intValue() > 0) ? version : null;
        }
    }
}
