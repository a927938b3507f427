/*
 * A closed pair of states: the private constructor lets only the two nested classes extend it, so
 * a caller tests with instanceof for Available, which carries the id string, or Unavailable, which
 * has one shared instance.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * The advertising id as far as it may be used: available with its value, or unavailable.
 */
public abstract class AdvertisingIdState {
    private AdvertisingIdState() {
    }

    /** The id can be used. */
    public static final class Available extends AdvertisingIdState {
        @NotNull
        public final String id;

        public Available(@NotNull String id) {
            this.id = id;
        }
    }

    /** There is no id, or the user limited ad tracking. */
    public static final class Unavailable extends AdvertisingIdState {
        /**
         * The only Unavailable that can exist, since its constructor is private, so comparing
         * against INSTANCE with == is enough.
         */
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
        }
    }
}
