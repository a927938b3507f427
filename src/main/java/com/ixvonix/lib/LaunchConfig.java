/*
 * Holds launch settings in public, mutable fields on one shared, reassignable static INSTANCE,
 * with no checks or locking. The settings are key, title, category and source strings, sort order
 * and mode, an optional start and end index, request and result codes, two activity classes,
 * selected ids, a set of hidden ids, an enabled flag and a share Uri.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.net.Uri;

import java.util.HashSet;

public final class LaunchConfig {

    public static LaunchConfig INSTANCE = new LaunchConfig();

    public String key = "YOUR_APP_KEY";
    public String title = "";
    public int sortOrder = 0;
    /**
     * The boxed Integers use null to mean not set; enabled is boxed too but starts as false.
     */
    public Integer startIndex = null;
    public Integer endIndex = null;
    public int mode = 0;
    public Class<? extends Activity> primaryActivity = null;
    public Class<? extends Activity> secondaryActivity = null;
    public int[] selectedIds = new int[0];
    public String category = "";
    public String source = "";
    public Integer requestCode = null;
    public Boolean enabled = false;
    public Integer resultCode = null;
    public HashSet<Integer> hiddenIds = new HashSet<>();
    public Uri shareUri = null;
}
