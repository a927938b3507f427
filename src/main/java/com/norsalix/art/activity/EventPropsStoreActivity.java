/*
 * Reuses EventStoreActivity unchanged, except that the screen reports its name as
 * "EventPropsStore".
 */
package com.norsalix.art.activity;

import org.jetbrains.annotations.NotNull;

/** The event store opened for its props pack (the new event tab's store). */
public final class EventPropsStoreActivity extends EventStoreActivity {
    @NotNull
    @Override
    public String getScreenName() {
        return "EventPropsStore";
    }
}
