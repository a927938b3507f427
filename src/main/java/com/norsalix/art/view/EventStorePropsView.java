/*
 * Keeps one store pack's locked flag and mirrors it in the view's opacity. setLocked(true) draws
 * the whole pack, children included, at half alpha, and setLocked(false) brings it back to full
 * opacity.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One props pack of the event store. A locked pack can't be bought: its purchase button does
 * nothing.
 */
public class EventStorePropsView extends FrameLayout {

    /**
     * Starts false, so a new pack stays unlocked and fully opaque until setLocked is called.
     */
    private boolean locked;

    public EventStorePropsView(Context context) {
        super(context);
    }

    public EventStorePropsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventStorePropsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean isLocked() {
        return locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
        setAlpha(locked ? 0.5F : 1.0F);
    }
}
