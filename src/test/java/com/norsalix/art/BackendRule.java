/*
 * JUnit rule that owns a BackendServer: its before and after hooks call start and stop. A test may
 * call stop and start in between to take the app offline and back. start also resets
 * RequestManager's base URL, since each start takes a new free port. waitFor is static and can be
 * used without the rule.
 */
package com.norsalix.art;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendServer;
import com.norsalix.art.request.RequestManager;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;

/** A test's backend stand-in: started on a free port before each test, with RequestManager pointed at it, and stopped after. */
public final class BackendRule extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    /** Starts a new stand-in (after a {@link #stop()}, the app finds it again). */
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl reports the one it got.
        server = BackendServer.start(0);
        RequestManager.setBaseUrl(server.baseUrl());
    }

    /** Stops the stand-in: the app's requests fail. */
    public void stop() {
        server.stop();
    }

    /** Lets the app run (its main looper in 100 ms steps, its other threads in real time) until done, 10 s at most; fails if it is not. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checked before the loop, so a condition already met returns without moving the looper's
        // clock.
        boolean met = done.getAsBoolean();
        for (long deadline = System.currentTimeMillis() + 10_000; !met && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            // idleFor moves the looper's clock by 100 ms and runs what falls due, so delayed posts
            // fire; the sleep before it gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }
}
