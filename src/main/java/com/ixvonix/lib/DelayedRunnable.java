/*
 * Runs delayed library-screen work chosen by an integer kind. The target is held as a plain Object
 * and cast only once the kind is known. Kind 18 is the only kind handled.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.LibraryFragment;

/**
 * Library work run a moment after the page settled, picked by kind. Kind 18: the long-press
 * collect hint shows if the page is ready for it.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                LibraryFragment fragment = (LibraryFragment) target;
                if (fragment.isAdded()) {
                    fragment.showCollectHintIfNeeded();
                }
                return;
            }
            default:
                // Any other kind throws. For example, kind 5 fails with "DelayedRunnable kind 5".
                throw new IllegalArgumentException("DelayedRunnable kind " + kind);
        }
    }
}
