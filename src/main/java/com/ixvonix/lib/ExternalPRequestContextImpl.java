/*
 * Immutable holder for an optional associated product id, with equality, hashing and text based
 * only on that id.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class ExternalPRequestContextImpl extends ExternalRequestContext {

    @Nullable
    public final Integer originAssociatedProductId;

    public ExternalPRequestContextImpl(@Nullable Integer productId) {
        this.originAssociatedProductId = productId;
    }

    @Override
    @Nullable
    public final Integer getOriginAssociatedProductId() {
        return this.originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any ExternalRequestContext that reports the same id, two null ids included, not
        // only to this class.
        return obj == this || ((obj instanceof ExternalRequestContext) && ((this.originAssociatedProductId == null) ? ((ExternalRequestContext)obj).getOriginAssociatedProductId() == null : this.originAssociatedProductId.equals(((ExternalRequestContext)obj).getOriginAssociatedProductId())));
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0 ^ 1000003 = 1000003; id 5 gives 5 ^ 1000003 = 1000006.
        return (this.originAssociatedProductId == null ? 0 : this.originAssociatedProductId.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        // E.g. id 7 prints ExternalPRequestContext{originAssociatedProductId=7}.
        StringBuilder sb = new StringBuilder("ExternalPRequestContext{originAssociatedProductId=");
        sb.append(this.originAssociatedProductId);
        sb.append("}");
        return sb.toString();
    }
}
