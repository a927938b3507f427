// Stand-in for the Singular SDK's logger (compiled into the app under this name), writing to the
// Android log under its tag.
package com.ixvonix.lib;

import android.util.Log;

public final class Logger3 {
    private final String tag;

    public Logger3(String tag) {
        this.tag = tag;
    }

    public void error(String message) {
        Log.e("Singular/" + tag, message);
    }
}
