// Stand-in for com.smaato.sdk.core.network.Request of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;

public class Request {
    public interface Body {
        void writeTo(OutputStream out) throws IOException;
    }
}
