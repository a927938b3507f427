/*
 * Two slot markers, FirstSlot and SecondSlot, each a TaskSlot and so also a SlotState, and each
 * exposing one shared INSTANCE. The int passed to the TaskSlot constructor is not stored.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public abstract class TaskSlot extends SlotState {

    public TaskSlot(int i) {}

    public static final class FirstSlot extends TaskSlot {
        @NotNull
        public static final FirstSlot INSTANCE = new FirstSlot();

        public FirstSlot() {
            super(0);
        }
    }

    public static final class SecondSlot extends TaskSlot {
        @NotNull
        public static final SecondSlot INSTANCE = new SecondSlot();

        public SecondSlot() {
            super(0);
        }
    }
}
