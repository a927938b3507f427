// Stand-in for the media player's video renderer listener (compiled into the app under this name)
// and its dispatcher, whose listener is private in the served library.
package com.ixvonix.lib;

public interface VideoEventListener {
    void onVideoDecoderReleased(String decoderName);

    final class EventDispatcher {
        public final VideoEventListener listener;

        public EventDispatcher(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
