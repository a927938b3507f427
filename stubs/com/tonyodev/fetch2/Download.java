// Stand-in for the Fetch2 download library: a download as the app reads it.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

import java.util.Map;

/**
 * Fetch2's own Download also reports progress, byte counts, priority and error; this interface has
 * none of them.
 */
public interface Download {
    int getId();

    String getNamespace();

    String getUrl();

    /** The path of the file the download is saved to. */
    String e0();

    Status getStatus();

    Map<String, String> getHeaders();

    String getTag();

    long getIdentifier();

    Extras getExtras();
}
