/*
 * Picks the storage permission to request based on the Android version, and checks whether a set
 * of permissions has already been granted.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public final class PermissionUtils {
	/**
	 * From API 33 onward the image-read permission is required, and on older versions the
	 * external-storage write permission is required instead.
	 */
	@NotNull
	public static final String[] REQUIRED_PERMISSIONS =
			Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
					: new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

	/** The same permissions, as the screens that save to the device name them. */
	public static final String[] STORAGE_PERMISSIONS = REQUIRED_PERMISSIONS;

	public static final boolean hasPermissions(@NotNull Context context, @NotNull
	String[] permissions) {
		KotlinChecks.checkNotNullParameter(context, "context");
		KotlinChecks.checkNotNullParameter(permissions, "permissions");
		int i = 0;

		boolean allGranted = true;
		// The loop stops at the first permission that is not granted. A result of 0 from
		// checkSelfPermission means granted, and an empty array returns true.
		for (int length = permissions.length; i < length; ++i) {
			String permission = permissions[i];
			boolean isGranted;
			if (ContextCompat.checkSelfPermission(context, permission) == 0) {
				isGranted = true;
			} else {
				isGranted = false;
			}
			if (!isGranted) {
				allGranted = false;
				break;
			}
		}

		return allGranted;
	}
}
