package com.ixvonix.lib;

/**
 * A shared stateless singleton. Every call returns the same EmptyValue.INSTANCE.
 */
public final class EmptyStateProvider extends Lambda implements Callback2 {
    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    public EmptyStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EmptyValue.INSTANCE;
    }
}
