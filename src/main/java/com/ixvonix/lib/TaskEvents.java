/*
 * App-wide LiveData signals. The refresh signal is a static field, so every screen observes the
 * same object.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/** Signals between the task screens: a refresh of the task lists was asked for. */
public final class TaskEvents {
    public static final TaskEvents INSTANCE = new TaskEvents();

    private TaskEvents() {
    }

    /** A value that observers hear each time it is updated. */
    public static final class Signal extends MutableLiveData<Boolean> {
        /**
         * postValue lets any thread update the signal, and values posted before the main thread
         * runs merge into the last one. A newly active observer receives the current value.
         */
        public final void update(boolean value) {
            postValue(value);
        }
    }

    public static final class Channel {
        private static final Signal refreshSignal = new Signal();

        private Channel() {
        }

        /** Updated with true when the task lists should load again. */
        public static Signal getRefreshSignal() {
            return refreshSignal;
        }
    }
}
