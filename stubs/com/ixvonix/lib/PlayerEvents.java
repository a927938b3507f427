// Stand-in for BidMachine media3's Player listener (compiled into the app under this name): told of new
// track selection parameters.
package com.ixvonix.lib;

public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface TrackListener {
        default void onTrackSelectionParametersChanged(TrackSelectionParams params) {
        }
    }
}
