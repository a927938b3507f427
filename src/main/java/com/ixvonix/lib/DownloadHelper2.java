/*
 * Stateless helpers for a download library and media code. Temp files are named per download id
 * under a caller-supplied directory by getMetaFilePath and getDataFilePath. writeMetaFileLength
 * rewrites the meta file, and deleteTempFiles removes every file carrying that id prefix, so all
 * four depend on one naming scheme. Failures become DownloadError values: mapExceptionToError
 * normalizes the message, defers to mapMessageToError, then falls back on the exception type.
 * buildRequest turns a Download into a ranged request, and the rest covers reflection, a
 * four-number color parser, a list accumulator and codec strings.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Extras;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DownloadHelper2 implements ComponentFactory, Continuation, JsonValueParser {
    /**
     * Both instances are interchangeable: the class has no instance fields, so they differ only in
     * identity.
     */
    public static final DownloadHelper2 instance = new DownloadHelper2();
    public static final byte[] startCode = {0, 0, 0, 1};
    /**
     * Indexed by profile space in buildHevcCodecString: 0 adds no letter, 1 to 3 add A to C, and
     * any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] profileSpaces = {"", "A", "B", "C"};
    public static final DownloadHelper2 sharedInstance = new DownloadHelper2();

    /**
     * Reorders the arguments into invokeMethodOn's types-then-values order. getMethod finds only
     * public methods, inherited ones included, and throws NoSuchMethodException when none matches.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args, Class... parameterTypes) throws Exception {
        return invokeMethodOn(target.getClass(), target, methodName, parameterTypes, args);
    }

    /**
     * Unwraps the finished task's result as a TokenProvider and returns its token; getResult
     * throws for a failed task, so the failure surfaces here rather than as a null token.
     */
    @Override
    public Object then(Task task) {
        return ((TokenProvider) task.getResult()).getToken();
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // When peek reports an array, the four values are wrapped, so the array is opened before
        // reading and closed after. Otherwise they are read bare. Values are always read in the
        // order red, green, blue, alpha.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = reader.nextDouble();
        if (isArray) {
            reader.endArray();
        }
        // Components given in the 0..1 range are scaled up to 0..255.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            // Alpha is scaled only inside this branch: [128, 64, 0, 1] keeps alpha 1, while [0.5,
            // 0.5, 0.5, 1] becomes 127.5, 127.5, 127.5, 255.
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        // The casts truncate, so [1, 0.5, 0, 1] yields argb(255, 255, 127, 0).
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    public static ResultHolder createEmpty() {
        return new ResultHolder(null);
    }

    /**
     * A null target works only for static methods; exceptions thrown by the invoked method arrive
     * wrapped in InvocationTargetException.
     */
    public static Object invokeMethodOn(Class type, Object target, String methodName, Class[] parameterTypes, Object... args) throws Exception {
        Method method = type.getMethod(methodName, parameterTypes);
        if (method == null) {
            return null;
        }
        return method.invoke(target, args);
    }

    /**
     * Only customUserEventBuilderService is null-checked here; the shared default event mapper and
     * filter are passed in fixed positions between options and callback.
     */
    @NotNull
    public static final UserEventTracker createUserEventTracker(@NotNull Context context, @NotNull TrackerSource source, @NotNull ComposeState customUserEventBuilderService, @NotNull String id, boolean enabled, @NotNull TrackerOptions options, @NotNull TrackerCallback callback) {
        KotlinChecks.checkParameterNotNull(customUserEventBuilderService, "customUserEventBuilderService");
        return new UserEventTracker<>(context, source, customUserEventBuilderService, id, enabled, options, DefaultEventMapper.INSTANCE, DefaultEventFilter.INSTANCE, callback);
    }

    /**
     * Maps 1 to 2, 2 to 3, 3 to 4 and any other code to 1. For 2, type starts at 3 and neither
     * assignment runs, so 3 is kept.
     */
    @NotNull
    public static int mapCodeToType(int code) {
        int type = 3;
        if (code != 1) {
            if (code != 2) {
                type = code != 3 ? 1 : 4;
            }
        } else {
            type = 2;
        }
        return type;
    }

    /**
     * The first item is kept bare, the second creates ArrayList [a, b], and later items are
     * appended to that same list. Only ArrayList counts as accumulated, so an ArrayList given as
     * the first item becomes the list that later appends mutate, and other List types are wrapped
     * as one element.
     */
    @NotNull
    public static final Object appendToList(Object existing, Object item) {
        if (existing == null) {
            return item;
        }
        if (existing instanceof ArrayList) {
            ((ArrayList) existing).add(item);
            return existing;
        }
        ArrayList list = new ArrayList(4);
        list.add(existing);
        list.add(item);
        return list;
    }

    /**
     * Uses configuration as the receiver: it is ignored for a static field and must be an instance
     * of the class for an instance field.
     */
    public static Object readClassField(String className, String fieldName, Configuration configuration) throws Exception {
        Class type = null;
        // Any failure loading the class, static-initializer errors included, becomes a null
        // result; a missing field instead throws NoSuchFieldException from getField.
        try {
            type = Class.forName(className);
        } catch (Throwable ignored) {
        }
        if (type == null) {
            return null;
        }
        Field field = type.getField(fieldName);
        if (field == null) {
            return null;
        }
        return field.get(configuration);
    }

    /**
     * Example: id 7 in /tmp/dl gives /tmp/dl/7.meta.data; the directory is not trimmed, so a
     * trailing slash gives a double slash.
     */
    @NotNull
    public static final String getMetaFilePath(int id, @NotNull String fileTempDir) {
        KotlinChecks.checkParameterNotNull(fileTempDir, "fileTempDir");
        return fileTempDir + "/" + id + ".meta.data";
    }

    /**
     * Example: id 7, part 2 gives /tmp/dl/7.2.data, carrying the same id prefix that
     * deleteTempFiles looks for.
     */
    @NotNull
    public static final String getDataFilePath(int id, int part, @NotNull String fileTempDir) {
        KotlinChecks.checkParameterNotNull(fileTempDir, "fileTempDir");
        return fileTempDir + "/" + id + "." + part + ".data";
    }

    /**
     * Rewrites an existing meta file to hold only the length as one 8-byte big-endian long. A
     * missing file is not created, and every Exception is swallowed, so callers get no failure
     * signal.
     */
    public static final void writeMetaFileLength(int id, int length, @NotNull String fileTempDir) {
        KotlinChecks.checkParameterNotNull(fileTempDir, "fileTempDir");
        try {
            String metaFilePath = getMetaFilePath(id, fileTempDir);
            long value = length;
            KotlinChecks.checkParameterNotNull(metaFilePath, "filePath");
            File metaFile = PathUtils.getFile(metaFilePath);
            if (metaFile.exists()) {
                RandomAccessFile randomAccessFile = new RandomAccessFile(metaFile, "rw");
                try {
                    // Truncating before the write leaves the file exactly 8 bytes even if it held
                    // longer content.
                    randomAccessFile.seek(0L);
                    randomAccessFile.setLength(0L);
                    randomAccessFile.writeLong(value);
                } catch (Exception ignored) {
                } catch (Throwable error) {
                    // Reached only by throwables that are not Exceptions, such as Errors: the file
                    // is closed and the error is rethrown past the outer catch.
                    try {
                        randomAccessFile.close();
                    } catch (Exception closeError) {
                    }
                    throw error;
                }
                randomAccessFile.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Collects matching files first and deletes them in a second pass, one directory level only. A
     * missing directory, a null listing or any Exception ends the call quietly, and delete results
     * are not checked.
     */
    public static final void deleteTempFiles(int id, @NotNull String fileTempDir) {
        KotlinChecks.checkParameterNotNull(fileTempDir, "fileTempDir");
        try {
            File file = new File(fileTempDir);
            if (!file.exists()) {
                return;
            }
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                ArrayList tempFiles = new ArrayList();
                for (File tempFile : listFiles) {
                    KotlinChecks.checkExpressionNotNull(tempFile, "file");
                    String name = tempFile.getName();
                    KotlinChecks.checkExpressionNotNull(name, "getName(...)");
                    // The name minus its last dot-part must start with the id and a dot. For id 7,
                    // 7.meta.data and 7.2.data match, while 70.1.data (70.1) is kept, so ids that
                    // share leading digits stay apart.
                    if (StringUtils.startsWith(StringSearch.substringBeforeLast(name, "."), id + ".", false)) {
                        tempFiles.add(tempFile);
                    }
                }
                for (File tempFile : (ArrayList<File>) tempFiles) {
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Profile-space letter, profile idc in decimal, flags in hex, tier H or L and level in
     * decimal, then constraint bytes as two-digit hex with trailing zeros dropped. Example: space
     * 0, low tier, idc 1, flags 6, level 93 and bytes {0xB0,0,0,0,0,0} give hvc1.1.6.L93.B0.
     */
    public static String buildHevcCodecString(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        StringBuilder sb = new StringBuilder(Util.formatInvariant("hvc1.%s%d.%X.%c%d", profileSpaces[profileSpace], Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), Character.valueOf(highTier ? 'H' : 'L'), Integer.valueOf(levelIdc)));
        int length = constraintBytes.length;
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int index = 0; index < length; index++) {
            sb.append(String.format(".%02X", Integer.valueOf(constraintBytes[index])));
        }
        return sb.toString();
    }

    /**
     * Example: profile 100, flags 0, level 40 gives avc1.640028.
     */
    public static String buildAvcCodecString(int profileIdc, int constraintFlags, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", Integer.valueOf(profileIdc), Integer.valueOf(constraintFlags), Integer.valueOf(levelIdc));
    }

    /**
     * The text is matched first, and the exception type decides only on an UNKNOWN result; the
     * timeout test precedes the IOException test because SocketTimeoutException is an IOException.
     */
    @NotNull
    public static final DownloadError mapExceptionToError(@NotNull Exception exception) {
        String message = exception.getMessage();
        String text = "";
        if (message != null) {
            text = message;
        }
        boolean isTimeout = exception instanceof SocketTimeoutException;
        // A timeout with no message is given the text timeout, which the message mapper already
        // maps to CONNECTION_TIMED_OUT.
        if (isTimeout && text.length() == 0) {
            text = "timeout";
        }
        DownloadError error = mapMessageToError(text);
        DownloadError unknown = DownloadError.UNKNOWN;
        if (error == unknown && isTimeout) {
            error = DownloadError.CONNECTION_TIMED_OUT;
        } else if (error == unknown && exception instanceof IOException) {
            error = DownloadError.UNKNOWN_IO_ERROR;
        }
        // The result is a shared static DownloadError value, so this replaces the throwable stored
        // by any earlier call that mapped to the same value.
        error.throwable = exception;
        return error;
    }

    /**
     * The first match wins, and whole-text and substring tests are mixed. Timeout substrings are
     * tested early, so Failed to connect: timeout maps to CONNECTION_TIMED_OUT. The No address
     * associated with hostname test precedes Unable to resolve host, so a message holding both
     * maps to HTTP_NOT_FOUND.
     */
    @NotNull
    public static final DownloadError mapMessageToError(@Nullable String str) {
        if (str == null || str.length() == 0) {
            return DownloadError.UNKNOWN;
        }
        // The negated tests nest everything after them: a match here drops to the
        // REQUEST_WITH_FILE_PATH_ALREADY_EXIST return at the end. The timeout and full-disk tests
        // fall through the same way to their own returns below.
        if (!StringUtils.textEquals(str, "request_with_file_path_already_exist", true) && !StringSearch.contains(str, "UNIQUE constraint failed: requests._file (code 2067)", true)) {
            if (StringSearch.contains(str, "UNIQUE constraint failed: requests._id", false)) {
                return DownloadError.REQUEST_WITH_ID_ALREADY_EXIST;
            }
            if (StringSearch.contains(str, "empty_response_body", true)) {
                return DownloadError.EMPTY_RESPONSE_FROM_SERVER;
            }
            if (StringUtils.textEquals(str, "FNC", true) || StringUtils.textEquals(str, "open failed: ENOENT (No such file or directory)", true)) {
                return DownloadError.FILE_NOT_CREATED;
            }
            if (!StringSearch.contains(str, "recvfrom failed: ETIMEDOUT (Connection timed out)", true) && !StringSearch.contains(str, "timeout", true) && !StringSearch.contains(str, "Software caused connection abort", true) && !StringSearch.contains(str, "Read timed out at", true)) {
                if (StringUtils.textEquals(str, "java.io.IOException: 404", true) || StringSearch.contains(str, "No address associated with hostname", false)) {
                    return DownloadError.HTTP_NOT_FOUND;
                }
                if (StringSearch.contains(str, "Unable to resolve host", false)) {
                    return DownloadError.UNKNOWN_HOST;
                }
                if (StringUtils.textEquals(str, "open failed: EACCES (Permission denied)", true)) {
                    return DownloadError.WRITE_PERMISSION_DENIED;
                }
                if (!StringUtils.textEquals(str, "write failed: ENOSPC (No space left on device)", true) && !StringUtils.textEquals(str, "database or disk is full (code 13)", true)) {
                    if (StringUtils.textEquals(str, "UNIQUE constraint failed: requests._id (code 1555)", true)) {
                        return DownloadError.REQUEST_ALREADY_EXIST;
                    }
                    if (StringUtils.textEquals(str, "fetch download not found", true)) {
                        return DownloadError.DOWNLOAD_NOT_FOUND;
                    }
                    if (StringUtils.textEquals(str, "Fetch data base error", true)) {
                        return DownloadError.FETCH_DATABASE_ERROR;
                    }
                    if (StringSearch.contains(str, "request_not_successful", true) || StringSearch.contains(str, "Failed to connect", true)) {
                        return DownloadError.REQUEST_NOT_SUCCESSFUL;
                    }
                    if (StringSearch.contains(str, "invalid content hash", true)) {
                        return DownloadError.INVALID_CONTENT_HASH;
                    }
                    // An incomplete download is reported as a generic I/O error.
                    if (StringSearch.contains(str, "download_incomplete", true)) {
                        return DownloadError.UNKNOWN_IO_ERROR;
                    }
                    if (StringSearch.contains(str, "failed_to_update_request", true)) {
                        return DownloadError.FAILED_TO_UPDATE_REQUEST;
                    }
                    if (StringSearch.contains(str, "failed_to_add_completed_download", true)) {
                        return DownloadError.FAILED_TO_ADD_COMPLETED_DOWNLOAD;
                    }
                    if (StringSearch.contains(str, "fetch_file_server_invalid_response_type", true)) {
                        return DownloadError.FETCH_FILE_SERVER_INVALID_RESPONSE;
                    }
                    if (StringSearch.contains(str, "request_does_not_exist", true)) {
                        return DownloadError.REQUEST_DOES_NOT_EXIST;
                    }
                    if (StringSearch.contains(str, "no_network_connection", true)) {
                        return DownloadError.NO_NETWORK_CONNECTION;
                    }
                    if (StringSearch.contains(str, "file_not_found", true)) {
                        return DownloadError.FILE_NOT_FOUND;
                    }
                    if (StringSearch.contains(str, "fetch_file_server_url_invalid", true)) {
                        return DownloadError.FETCH_FILE_SERVER_URL_INVALID;
                    }
                    if (StringSearch.contains(str, "request_list_not_distinct", true)) {
                        return DownloadError.ENQUEUED_REQUESTS_ARE_NOT_DISTINCT;
                    }
                    if (StringSearch.contains(str, "enqueue_not_successful", true)) {
                        return DownloadError.ENQUEUE_NOT_SUCCESSFUL;
                    }
                    if (StringSearch.contains(str, "cannot rename file associated with incomplete download", true)) {
                        return DownloadError.FAILED_TO_RENAME_INCOMPLETE_DOWNLOAD_FILE;
                    }
                    if (StringSearch.contains(str, "file_cannot_be_renamed", true)) {
                        return DownloadError.FAILED_TO_RENAME_FILE;
                    }
                    if (StringSearch.contains(str, "file_allocation_error", true)) {
                        return DownloadError.FILE_ALLOCATION_FAILED;
                    }
                    if (StringSearch.contains(str, "Cleartext HTTP traffic to", true)) {
                        return DownloadError.HTTP_CONNECTION_NOT_ALLOWED;
                    }
                    return DownloadError.UNKNOWN;
                }
                return DownloadError.NO_STORAGE_SPACE;
            }
            return DownloadError.CONNECTION_TIMED_OUT;
        }
        return DownloadError.REQUEST_WITH_FILE_PATH_ALREADY_EXIST;
    }

    /**
     * Mask 16 sets none of bits 2, 4 or 8, so the -1 bounds and the caller's method stay, giving
     * Range: bytes=0-.
     */
    @NotNull
    public static final FileDownloader.Request buildDefaultRequest(@NotNull Download download, @NotNull String requestMethod) {
        KotlinChecks.checkParameterNotNull(download, "download");
        KotlinChecks.checkParameterNotNull(requestMethod, "requestMethod");
        return buildRequest(download, -1L, -1L, requestMethod, 0, 16);
    }

    // Bits 2, 4 and 8 of defaultsMask select the default range start, range end and request method.
    public static FileDownloader.Request buildRequest(Download download, long rangeStart, long rangeEnd, String requestMethod, int reserved, int defaultsMask) {
        // Example: mask 6 resets both bounds to -1 whatever was passed; mask 8 keeps them and
        // forces GET.
        if ((defaultsMask & 2) != 0) {
            rangeStart = -1L;
        }
        if ((defaultsMask & 4) != 0) {
            rangeEnd = -1L;
        }
        String method;
        if ((defaultsMask & 8) != 0) {
            method = "GET";
        } else {
            method = requestMethod;
        }
        KotlinChecks.checkParameterNotNull(download, "download");
        KotlinChecks.checkParameterNotNull(method, "requestMethod");
        // A -1 start becomes 0 and a -1 end becomes empty, an open range: bounds 100 and 199 give
        // bytes=100-199, and -1 and -1 give bytes=0-.
        long start = rangeStart == -1L ? 0L : rangeStart;
        String end = rangeEnd == -1L ? "" : String.valueOf(rangeEnd);
        // The copy keeps the download's own header map unchanged; put replaces any header stored
        // under the exact key Range.
        LinkedHashMap headers = new LinkedHashMap(download.getHeaders());
        headers.put("Range", "bytes=" + start + "-" + end);
        download.getId();
        String url = download.getUrl();
        String file = download.e0();
        Uri fileUri = PathUtils.getUriFromPath(download.e0());
        download.getTag();
        download.getIdentifier();
        Extras extras = download.getExtras();
        return new FileDownloader.Request(url, headers, file, fileUri, method, extras);
    }
}
