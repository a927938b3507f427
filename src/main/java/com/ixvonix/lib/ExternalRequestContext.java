/*
 * Subclasses supply the tied product id, or null when the request has none.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

/** What an external purchase request came from: the product it is tied to, if any. */
public abstract class ExternalRequestContext {
    @Nullable
    public abstract Integer getOriginAssociatedProductId();
}
