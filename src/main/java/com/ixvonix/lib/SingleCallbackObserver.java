/*
 * Adapts an RxJava SingleObserver to a ResultSource.Callback of Integer: a success value is
 * narrowed to int and an error is passed straight through. A null callback makes both results
 * vanish silently.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class SingleCallbackObserver implements SingleObserver {
    public final ResultSource.Callback<Integer> callback;

    public SingleCallbackObserver(ResultSource.Callback<? super Integer> resultCallback) {
        // The unchecked cast lets the field be called with an int; a callback typed for any
        // supertype of Integer accepts that value.
        this.callback = (ResultSource.Callback<Integer>) resultCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any Number is accepted and narrowed by intValue, so a Long of 5000000000 arrives as
        // 705032704.
        int intValue = ((Number) obj).intValue();
        ResultSource.Callback<Integer> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(intValue);
        }
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        ResultSource.Callback<Integer> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(th);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        // The Disposable is not kept, so this observer offers no way to cancel the subscription.
        Intrinsics.f(disposable, "d");
    }
}
