/*
 * Single-method contract for releasing resources, restricted to the library group.
 */
package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Disposable2 {
    void dispose();
}
