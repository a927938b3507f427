/*
 * Callbacks for a banner's load result.
 */
package com.norsalix.art.ad;

/** Told when a banner of a placement loads or fails. */
public interface AdLoadCallback {
    /**
     * The empty defaults let an implementer override only the outcome it needs.
     */
    default void onAdLoaded(String placementId) {}

    default void onAdFailed(String placementId, String error) {}
}
