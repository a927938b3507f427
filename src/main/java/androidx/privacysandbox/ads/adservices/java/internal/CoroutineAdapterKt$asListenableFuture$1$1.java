/*
 * Maps a Deferred's completion cause onto a CallbackToFutureAdapter completer, so the future
 * finishes the same way the deferred did.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Completes the future's completer when the deferred completes: with its value, as cancelled, or
 * with its failure.
 */
public final class CoroutineAdapterKt$asListenableFuture$1$1 implements Function1<Throwable, Unit> {
    private final CallbackToFutureAdapter.Completer completer;
    private final Deferred deferred;

    public CoroutineAdapterKt$asListenableFuture$1$1(CallbackToFutureAdapter.Completer completer, Deferred deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // A null cause means the deferred finished normally, so getCompleted returns its value
        // instead of throwing.
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            // Cancellation is checked before the general case, so a cancelled deferred shows as a
            // cancelled future and not as a failed one.
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
