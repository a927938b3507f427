// Stand-in for BidMachine media3's track selection parameters (compiled into the app under this name).
package com.ixvonix.lib;

public final class TrackSelectionParams {
}
