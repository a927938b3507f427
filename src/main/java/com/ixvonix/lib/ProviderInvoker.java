/*
 * Wraps a ProviderOwner as a zero-argument function whose invoke returns whatever the owner's
 * provider.provide() yields.
 */
package com.ixvonix.lib;

public final class ProviderInvoker extends ComposeLambdaBase implements ResultProvider {
    public final ProviderOwner owner;

    public ProviderInvoker(ProviderOwner providerOwner) {
        // arity of the wrapped function
        super(0);
        this.owner = providerOwner;
    }

    @Override
    public final Object invoke() {
        return this.owner.provider.provide();
    }
}
