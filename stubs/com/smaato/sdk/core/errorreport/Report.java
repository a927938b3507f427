// Stand-in for com.smaato.sdk.core.errorreport.Report of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.remoteconfig.publisher.Param;

public class Report {
    /** A remote-config parameter is reported when it holds a value. */
    public static boolean a(Param param) {
        return param != null && param.getValue() != null;
    }
}
