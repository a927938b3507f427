// Stand-in for Maticoo's video cache error (com.maticoo.sdk.videocache.ProxyCacheException).
package com.maticoo.sdk.videocache;

public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message) {
        super(message);
    }
}
