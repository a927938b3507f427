// Stand-in for Maticoo's preload task (com.maticoo.sdk.videocache.preload.PreloadTaskRunnable): it
// holds the error it is handed.
package com.maticoo.sdk.videocache.preload;

import com.maticoo.sdk.videocache.ProxyCacheException;

public class PreloadTaskRunnable {
    public ProxyCacheException error;

    public static void a(PreloadTaskRunnable task, ProxyCacheException error) {
        task.error = error;
    }
}
