// Stand-in for Maticoo's video preloader (com.maticoo.sdk.videocache.preload.PreloadHelper). No
// network: it holds the addresses it was asked to preload.
package com.maticoo.sdk.videocache.preload;

import java.util.ArrayList;
import java.util.List;

public class PreloadHelper {
    public final List<String> urls = new ArrayList<>();

    public static void a(PreloadHelper helper, String url) {
        helper.urls.add(url);
    }
}
