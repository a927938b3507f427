// Stand-in for the Singular SDK's instance (compiled into the app under this name): the shared
// instance with its context, and the last map of values it was handed.
package com.ixvonix.lib;

import android.content.Context;

import java.util.HashMap;

public class SdkInstance {
    public static SdkInstance instance;

    public Context context;
    public HashMap values;
    /** The running SDK's config. */
    public SdkConfig config = new SdkConfig();
}
