/*
 * Wraps a single Provider fixed at construction; provide returns an untyped Object, so callers
 * must cast it.
 */
package com.ixvonix.lib;

/** Owns one provider, which {@link ProviderInvoker} asks for a result on every call. */
public class ProviderOwner {
    public final Provider provider;

    public ProviderOwner(Provider provider) {
        this.provider = provider;
    }

    public interface Provider {
        Object provide();
    }
}
