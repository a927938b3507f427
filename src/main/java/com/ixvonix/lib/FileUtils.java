/*
 * Static file helpers: existence checks, folders under Context.getFilesDir(), whole-file UTF-8
 * reads, byte copies and adding bitmaps to the MediaStore images collection. Several methods only
 * forward to another: fileExists, getFolder, cacheDir, readFile and saveBitmap. Changing the
 * target method changes these as well. Failures come back as false or null rather than as
 * exceptions, except in getOrCreateFile, which lets IOException through.
 */
package com.ixvonix.lib;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Files: checks, folders under the app's files folder, reading text, copying, saving pictures. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        // A null path gives false here instead of reaching File's constructor, which throws on
        // null.
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    /** The file at path, made (with its folders) when it does not exist yet. */
    public static File getOrCreateFile(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            File parent = file.getParentFile();
            // getParentFile is null for a bare name with no folder part, so there is nothing to
            // make in that case.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
        return file;
    }

    /** Whether at least intervalMillis have passed from startNanos to nowNanos. */
    public static boolean hasIntervalElapsed(long startNanos, long nowNanos, long intervalMillis) {
        // The difference is taken before converting, and toMillis truncates. With start 0, now
        // 2_500_000 and interval 2, the difference is 2 ms, so the result is true. With now
        // 1_999_999 the difference is only 1 ms, so the result is false. When now is before start,
        // the difference is negative, which gives false for any positive interval.
        return TimeUnit.NANOSECONDS.toMillis(nowNanos - startNanos) >= intervalMillis;
    }

    /** The folder of this name in the app's files folder (made when missing). */
    public static File getDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFolder(Context context, String name) {
        return getDir(context, name);
    }

    /**
     * Despite its name, this also resolves under getFilesDir, not the app's cache folder.
     */
    public static File cacheDir(Context context, String name) {
        return getDir(context, name);
    }

    /** The whole file as UTF-8 text; null when it cannot be read. */
    public static String readText(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length at open time. The loop stops when the buffer is
            // full or when read returns 0 or -1. If the file shrank, only the off bytes read are
            // used. If it grew, bytes past the old length are ignored.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int read;
            while (off < data.length && (read = in.read(data, off, data.length - off)) > 0) {
                off += read;
            }
            // Decoding up to off rather than data.length keeps unread zero bytes out of the text
            // after a short read.
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFile(String path) {
        return readText(path);
    }

    /** Copies the file's bytes to target (replacing it); false when that fails. */
    public static boolean copy(File source, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing target, so its old contents are replaced rather
        // than appended to.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Adds the picture to the device's gallery; the new entry's content URL, or null. */
    public static String insertImage(ContentResolver resolver, Bitmap bitmap, String title, String description) {
        return MediaStore.Images.Media.insertImage(resolver, bitmap, title, description);
    }

    public static Uri saveImageToGallery(ContentResolver resolver, Bitmap bitmap, String title, String description) {
        String url = insertImage(resolver, bitmap, title, description);
        // A null result is passed through as null, because Uri.parse would throw on null.
        return url == null ? null : Uri.parse(url);
    }

    public static String saveBitmap(ContentResolver resolver, Bitmap bitmap, String title, String description) {
        return insertImage(resolver, bitmap, title, description);
    }
}
