/*
 * Supplies the device id for the application context; Analytics.deviceId uses INSTANCE to compute
 * it lazily on first use.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

public final class DeviceIdProvider extends ComposeLambdaBase implements Function0 {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    public DeviceIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DeviceUtils.getDeviceId(AppContextProvider.get());
    }
}
