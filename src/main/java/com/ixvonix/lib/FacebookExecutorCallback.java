/*
 * When the feature check reports true and CrashGuard does not flag DeferredInitializer, queues a
 * new DeferredInitTask on the Facebook SDK's executor. An Exception from creating or queuing the
 * task is logged, and any other Throwable goes to CrashGuard.handle for DeferredInitializer.
 */
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

public final class FacebookExecutorCallback implements FeatureChecker.Callback {
    @Override
    public final void onResult(boolean z) {
        if (z) {
            Boolean bool = DeferredInitializer.initialized;
            if (!CrashGuard.isCrashing(DeferredInitializer.class)) {
                try {
                    try {
                        FacebookSdk.getExecutor().execute(new DeferredInitTask());
                    } catch (Exception e) {
                        LogUtils.logException("com.ixvonix.lib.zj2", e);
                    }
                } catch (Throwable th) {
                    CrashGuard.handle(DeferredInitializer.class, th);
                }
            }
        }
    }
}
