package com.ixvonix.lib;

/** A reference to the track selector a player was built with. */
public class TrackSelectorRef {
}
