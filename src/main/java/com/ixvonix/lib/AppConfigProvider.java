/*
 * Supplies the current sync state: each invoke reads SharedPrefsHelper.syncStateHolder's value and
 * returns its state field, with no caching here.
 */
package com.ixvonix.lib;

public final class AppConfigProvider extends ComposeLambdaBase implements ResultProvider {
    public static final AppConfigProvider INSTANCE = new AppConfigProvider();

    public AppConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((SyncStateHolder) SharedPrefsHelper.syncStateHolder.getValue()).state;
    }
}
