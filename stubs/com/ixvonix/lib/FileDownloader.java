// Stand-in for Fetch2's Downloader (compiled into the app under this name) as its request builders
// reach it: the server request of one download.
package com.ixvonix.lib;

import android.net.Uri;

import com.tonyodev.fetch2core.Extras;

import java.util.Map;

public final class FileDownloader {
    private FileDownloader() {
    }

    public static final class Request {
        public final String url;
        public final Map<String, String> headers;
        public final String file;
        public final Uri fileUri;
        public final String requestMethod;
        public final Extras extras;

        public Request(String url, Map<String, String> headers, String file, Uri fileUri, String requestMethod, Extras extras) {
            this.url = url;
            this.headers = headers;
            this.file = file;
            this.fileUri = fileUri;
            this.requestMethod = requestMethod;
            this.extras = extras;
        }
    }
}
