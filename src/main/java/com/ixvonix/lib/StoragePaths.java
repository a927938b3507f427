/*
 * Builds paths inside the app's private files directory.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.io.File;

/** Where the app keeps its files. */
public final class StoragePaths {
    private StoragePaths() {
    }

    /** The folder of the pictures' files, one folder per picture id (as PaintingTask keeps them). */
    public static String getDataPath(Context context) {
        // Only the path is built; the folder is not created here.
        return new File(context.getFilesDir(), "tasks").getAbsolutePath();
    }
}
