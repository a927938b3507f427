/*
 * Wraps a ValueFactory so its value is computed at most once and then shared. get runs the
 * delegate on first use under a lock, caches the result in a volatile field and drops the
 * delegate. of returns an argument that is already a SingletonProvider unchanged, so it is never
 * wrapped twice.
 */
package com.ixvonix.lib;

public final class SingletonProvider implements ValueProvider {
    /**
     * A sentinel distinct from every real value, including null, so a factory that returns null
     * still gets cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider provider;
    public volatile Object cachedValue = UNINITIALIZED;

    public SingletonProvider(ValueFactory factory) {
        this.provider = factory;
    }

    public static ValueProvider of(ValueFactory asProvider) {
        if ((Object) asProvider instanceof SingletonProvider) {
            return asProvider;
        }
        return new SingletonProvider(asProvider);
    }

    // Double-checked locking; the delegate is released once the value is cached.
    @Override
    public final Object get() {
        Object obj = this.cachedValue;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.cachedValue;
                if (obj == obj2) {
                    obj = this.provider.get();
                    Object obj3 = this.cachedValue;
                    // A recursive get made from inside provider.get on the same thread re-enters
                    // the lock and may already have stored a value. If that value differs from
                    // this result, the cycle is reported instead of one result quietly replacing
                    // the other.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.cachedValue = obj;
                    this.provider = null;
                }
            }
        }
        return obj;
    }
}
