// Stand-in for the Moloco SDK's custom user event builder service, compiled into the app under this
// name: what its ad views are handed to build the events of a user's interaction. No events are
// built here.
package com.ixvonix.lib;

public interface ComposeState {
    /** The outcome of an ad renderer step; Success carries what the user acted on. */
    interface Result {
        final class Success implements Result {
            public static final class Detail {
            }
        }
    }

    /** The VAST player's content under the same compiled name: its mute button state. */
    final class Content {
        private Content() {
        }

        public static final class MuteState {
            public enum MuteAction {
                MUTE, UNMUTE
            }

            public final MuteAction action;
            public final long progress;
            public final long total;

            public MuteState(MuteAction action, long progress, long total) {
                this.action = action;
                this.progress = progress;
                this.total = total;
            }
        }
    }
}
