/*
 * Runnable that fills the shared holder's instance from the factory only while it is still null,
 * with the crash guard skipping the run or absorbing any throwable.
 */
package com.ixvonix.lib;

public final class InitSingletonTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            if (LazySingletonHolder.instance == null) {
                LazySingletonHolder.instance = SingletonFactory.create();
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }
}
