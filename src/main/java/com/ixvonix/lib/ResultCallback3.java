/*
 * Adapts two static result handlers to a Function1. The stored kind picks which handler receives
 * the stored receiver and the invoked argument.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

import com.mobilefuse.sdk.AdController;
import com.mobilefuse.sdk.MobileFuseImpl;
import com.mobilefuse.sdk.exception.BaseError;
import com.mobilefuse.sdk.exception.Either;

public final class ResultCallback3 implements Function1 {

    /**
     * Kind 0 expects an AdController receiver and a BaseError argument; any other kind expects a
     * MobileFuseImpl receiver and an Either argument, and a mismatched pair fails its cast.
     */
    public final int kind;

    public final Object receiver;

    public ResultCallback3(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AdController.c((AdController) this.receiver, (BaseError) obj);
            default:
                return MobileFuseImpl.a((MobileFuseImpl) this.receiver, (Either) obj);
        }
    }
}
