// Stand-in for Google's transport runtime CCT backend (compiled into the app under this name): its read
// timeout and encoder, and the request and response of one upload.
package com.ixvonix.lib;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public class CctTransportBackend {
    public int readTimeout = 40000;
    /**
     * This encoder writes only String.valueOf of the value, while the library's encoder writes the
     * log request as JSON.
     */
    public DataEncoder dataEncoder = (value, writer) -> writer.write(String.valueOf(value));

    public interface DataEncoder {
        void encode(Object value, Writer writer) throws IOException;
    }

    public static final class Request {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public Request(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
