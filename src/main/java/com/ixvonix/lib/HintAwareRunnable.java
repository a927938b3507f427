/*
 * Posted to run after the long-press highlight is laid out: it moves the fragment's container to
 * the stored anchor and makes it visible only when no hint is pending.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.HighlightImageFragment;

/**
 * Once the long-press highlight is laid out, places its container by the anchor; without the
 * long-press hint the container shows at once (with it, the hint's button shows it).
 */
public final class HintAwareRunnable implements Runnable {
    public final HighlightImageFragment fragment;
    public final boolean isHint;

    public HintAwareRunnable(HighlightImageFragment fragment, boolean isHint) {
        this.fragment = fragment;
        this.isHint = isHint;
    }

    @Override
    public void run() {
        // A null container leaves nothing to place, so the run ends here.
        if (fragment.containerLayout == null) {
            return;
        }
        int[] anchor = fragment.anchor;
        // anchor must hold at least two entries; its first and second values are passed as the two
        // position coordinates.
        fragment.positionContainer(anchor[0], anchor[1], fragment.containerLayout);
        if (!isHint) {
            fragment.containerLayout.setVisibility(View.VISIBLE);
        }
    }
}
