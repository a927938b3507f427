// Stand-in for the Moloco SDK's ad view callbacks, compiled into the app under this name: the
// click, state change, dismiss and result events of its Compose ad views.
package com.ixvonix.lib;

public final class ComposeCallbacks {
    private ComposeCallbacks() {
    }

    public interface Click {
        void onClick();
    }

    public interface Change {
        void onChange(boolean value);
    }

    public interface Dismiss {
        void onDismiss();
    }

    public interface Result {
        void onResult(boolean success);
    }
}
