/*
 * Draws random numbers from the calling thread's ThreadLocalRandom rather than from a shared
 * instance. The range methods exclude the upper bound, so nextIntInRange(1, 7) yields 1 to 6.
 * ThreadLocalRandom throws IllegalArgumentException when from is not below until or when bound is
 * not positive.
 */
package com.ixvonix.lib;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

public final class ThreadLocalRandomSource extends PlatformRandomBase {
    @Override
    public final int nextIntInRange(final int from, final int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final long nextLongBounded(final long bound) {
        return ThreadLocalRandom.current().nextLong(bound);
    }

    @Override
    public final long nextLongInRange(final long from, final long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    @NotNull
    public final Random getRandom() {
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
