// Stand-in for Firebase Remote Config's real-time client (com.google.firebase.remoteconfig.
// internal.e): keeps its connection state; with no server, no update is ever streamed.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class e {
    /** Backoff steps in minutes, one per failed attempt. */
    public static final int[] p = {2, 4, 8, 16, 32, 64, 128, 256};
    private static final String TAG = "FirebaseRemoteConfig";

    /** True while a response is being handled. */
    public boolean b;
    /** Attempts left before backing off. */
    public int c = 8;
    public final Clock n = DefaultClock.getInstance();
    public final d o;
    private Date retryAfter;
    private Exception lastError;

    public e(d metadata) {
        this.o = metadata;
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Whether an HTTP status is worth retrying. */
    public static boolean d(Integer status) {
        int code = status;
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    /** Reads an error stream into one message. */
    public static String f(InputStream stream) {
        if (stream == null) {
            return "Unable to connect to the server, access is forbidden.";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException ex) {
            return "Unable to connect to the server, access is forbidden.";
        }
        return text.toString();
    }

    /** A reader of the update stream of an open connection. */
    public Listener j(HttpURLConnection connection) {
        return new Listener(connection);
    }

    /** Schedules the next attempt at the given time. */
    public synchronized void k(Date when) {
        retryAfter = when;
    }

    public synchronized void g(Exception error) {
        lastError = error;
        Log.w(TAG, "Real-time connection failed", error);
    }

    /** Tries again later (after k's time). */
    public synchronized void h() {
        // Only logs and starts no new connection, where the real client schedules its retry here.
        Log.d(TAG, "Real-time connection closed; next attempt after " + retryAfter);
    }

    public final class Listener {
        private final HttpURLConnection connection;

        Listener(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** Drains the stream; the stand-in applies no update from it. */
        public void c() throws IOException {
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                while (in.read(buffer) != -1) {
                    // no update applied
                }
            }
        }
    }
}
