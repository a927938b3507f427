// Stand-in for com.smaato.sdk.video.ad.VideoAdResponseParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.ad;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;

public class VideoAdResponseParser {
    /** Reads the whole response and queues its text. */
    public static void a(VideoAdResponseParser parser, InputStream in, BlockingQueue queue) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            queue.add(out.toString("UTF-8"));
        } catch (IOException e) {
            queue.add(e);
        }
    }
}
