/*
 * Supplies the current device state: each invoke reads SharedPrefsHelper.deviceStateHolder's value
 * and returns its state field, with no caching here.
 */
package com.ixvonix.lib;

public final class DeviceConfigProvider extends ComposeLambdaBase implements ResultProvider {
    public static final DeviceConfigProvider INSTANCE = new DeviceConfigProvider();

    public DeviceConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((DeviceStateHolder) SharedPrefsHelper.deviceStateHolder.getValue()).state;
    }
}
