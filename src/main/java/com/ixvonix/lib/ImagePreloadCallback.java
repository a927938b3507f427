/*
 * All callbacks of a batch share allLoaded and latch, so the thread awaiting the latch can read
 * allLoaded once every image has answered.
 */
package com.ixvonix.lib;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hears how one image of a preload batch ended: a failure marks the batch failed; either way the latch counts down once. */
public final class ImagePreloadCallback implements Function1<Boolean, Unit> {
    private final BooleanHolder allLoaded;
    private final CountDownLatch latch;

    public ImagePreloadCallback(BooleanHolder allLoaded, CountDownLatch latch) {
        this.allLoaded = allLoaded;
        this.latch = latch;
    }

    @Override
    public Unit invoke(Boolean loaded) {
        if (!loaded) {
            // Only ever cleared here, so one failure stays recorded whatever later images report.
            allLoaded.value = false;
        }
        latch.countDown();
        return Unit.INSTANCE;
    }
}
