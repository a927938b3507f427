// Stand-in for Fetch2's Downloader (the HTTP client part): there is no network here, so every
// request ends without a response.
package com.ixvonix.lib;

import java.io.InputStream;
import java.util.Map;

public class HttpDownloader {
    public Response execute(Request request, Object interruptMonitor) {
        return null;
    }

    public void onServerResponse(Request request) {
    }

    public void disconnect(Response response) {
        if (response != null && response.byteStream != null) {
            try {
                response.byteStream.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public static class Request {
        public final int id;
        public final String url;
        public final Map<String, String> headers;
        public final String file;

        public Request(int id, String url, Map<String, String> headers, String file) {
            this.id = id;
            this.url = url;
            this.headers = headers;
            this.file = file;
        }
    }

    public static class Response {
        public final boolean successful;
        public final InputStream byteStream;

        public Response(boolean successful, InputStream byteStream) {
            this.successful = successful;
            this.byteStream = byteStream;
        }
    }
}
