/*
 * Coroutine exception handler that, on API 26 and 27, passes a failed coroutine's throwable to
 * Thread's uncaught-exception pre-handler, found by reflection and invoked for the current thread.
 * The reflective lookup happens on the first such call, and its result, including null when the
 * method is missing or is not public static, is cached in preHandler for later calls. On other API
 * levels this handler does nothing with the throwable.
 */
package com.ixvonix.lib;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlobalExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /** Holds {@code this} until the pre-handler lookup has run, then the looked-up method or null. */
    @Nullable
    private volatile Object preHandler = this;

    public GlobalExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable th) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // The platform pre-handler is only consulted on API 26 and 27.
            if (26 <= sdkInt && sdkInt < 28) {
                Object cached = preHandler;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
                Method method;
                // Any value other than this means the lookup already ran, so the cached Method, or
                // null, is reused.
                if (cached != this) {
                    method = (Method) cached;
                } else {
                    try {
                        Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        // Only a public static method is kept, because it is invoked below with a
                        // null receiver.
                        if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                            declaredMethod = null;
                        }
                        method = declaredMethod;
                    } catch (Throwable unused) {
                        method = null;
                    }
                    // A failed lookup is cached as null too, so later calls skip reflection and
                    // call no handler.
                    preHandler = method;
                }
                // The result is used only if it is an UncaughtExceptionHandler; null or any other
                // value means no handler is called.
                Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
                if (invoke instanceof Thread.UncaughtExceptionHandler) {
                    uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
                }
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
                }
            }
        } catch (Throwable thrown) {
            // Failures from the reflection or from the pre-handler escape unwrapped, checked
            // exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
