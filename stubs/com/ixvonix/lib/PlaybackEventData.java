// Stand-in for the media player's data of one playback event (compiled into the app under this
// name), handed to a playback listener with the event's time.
package com.ixvonix.lib;

public final class PlaybackEventData {
}
