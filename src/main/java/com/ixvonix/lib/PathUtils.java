/*
 * Holds one global pen point and two helpers that turn a string path into a File or a Uri.
 */
package com.ixvonix.lib;

import android.graphics.PointF;
import android.net.Uri;

import java.io.File;

/**
 * The pen position shared by the code that turns Lottie shape data into paths, and the file and uri
 * of a download's path.
 */
public final class PathUtils {
    /**
     * A single shared mutable point starting at (0, 0), so every user moves the same pen.
     */
    public static final PointF currentPoint = new PointF();

    private PathUtils() {
    }

    /** The file at the path. */
    public static File getFile(String path) {
        return new File(path);
    }

    /** The uri of the path: the path itself when it has a scheme, else its file's uri. */
    public static Uri getUriFromPath(String path) {
        Uri uri = Uri.parse(path);
        return uri.getScheme() == null ? Uri.fromFile(new File(path)) : uri;
    }
}
