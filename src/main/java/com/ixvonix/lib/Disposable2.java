package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

@RestrictTo
public interface Disposable2 {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void dispose();
}
