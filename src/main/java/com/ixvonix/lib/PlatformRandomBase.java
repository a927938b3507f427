/*
 * Adapts a subclass to Kotlin's platform random. getImpl hands the subclass's java.util.Random to
 * the base class. The three ranged draws are forwarded unchanged to abstract methods that the
 * subclass implements.
 */
package com.ixvonix.lib;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

import org.jetbrains.annotations.NotNull;

/**
 * Kotlin's platform random on a java.util.Random that a subclass gives (see
 * {@link ThreadLocalRandomSource}); the ranged draws go to the subclass's own methods.
 */
public abstract class PlatformRandomBase extends AbstractPlatformRandom {
    @NotNull
    public abstract Random getRandom();

    public abstract int nextIntInRange(int from, int until);

    public abstract long nextLongBounded(long bound);

    public abstract long nextLongInRange(long from, long until);

    @NotNull
    @Override
    public Random getImpl() {
        return getRandom();
    }

    @Override
    public int nextInt(int from, int until) {
        // Bounds pass through as given, and any range check is left to nextIntInRange.
        return nextIntInRange(from, until);
    }

    @Override
    public long nextLong(long until) {
        return nextLongBounded(until);
    }

    @Override
    public long nextLong(long from, long until) {
        return nextLongInRange(from, until);
    }
}
