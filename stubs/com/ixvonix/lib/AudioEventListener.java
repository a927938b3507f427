// Stand-in for the media player's audio renderer listener (compiled into the app under this name)
// and its dispatcher, whose listener is private in the served library.
package com.ixvonix.lib;

public interface AudioEventListener {
    void onAudioCodecError(Exception error);

    final class EventDispatcher {
        public final AudioEventListener listener;

        public EventDispatcher(AudioEventListener listener) {
            this.listener = listener;
        }
    }
}
