/*
 * Produces one of two results chosen by an integer kind. Kind 0 turns the entries of a heartbeat
 * controller into one JSON payload of agents and their dates, gzips it and Base64-encodes it into
 * a string. Any other kind returns the result of UnclosedAdDetector.c for the source. Kind 0 runs
 * while holding the holder's monitor, so it does not interleave with other code synchronized on
 * that same holder.
 */
package com.ixvonix.lib;

import android.util.Base64OutputStream;

import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadCallable implements Callable {
    public final int kind;
    public final Object source;

    public HeartbeatPayloadCallable(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                // Entries are read and the controller flushed before the JSON is built; each entry
                // becomes an object with agent and dates inside the heartbeats array.
                synchronized (((HeartbeatHolder) this.source)) {
                    HeartbeatController heartbeatController = ((HeartbeatHolder) this.source).controllerRef.get();
                    ArrayList entries = heartbeatController.getEntries();
                    heartbeatController.flush();
                    JSONArray jSONArray = new JSONArray();
                    for (int index = 0; index < entries.size(); index++) {
                        HeartbeatEntry heartbeatEntry = (HeartbeatEntry) entries.get(index);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartbeatEntry.getAgent());
                        jSONObject.put("dates", new JSONArray(heartbeatEntry.getDates()));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", jSONArray);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Flags 11 are NO_PADDING (1) + NO_WRAP (2) + URL_SAFE (8): one unpadded line
                    // using - and _ in place of + and /.
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        // GZIP writes into the Base64 stream, which writes into the buffer; both
                        // must close, gzip trailer first and then the last Base64 group, before
                        // the buffer is read.
                        try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gZIPOutputStream.write(payload.toString().getBytes("UTF-8"));
                        }
                    }
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                // Any kind other than 0 falls here.
                return UnclosedAdDetector.c((UnclosedAdDetector) this.source);
        }
    }
}
