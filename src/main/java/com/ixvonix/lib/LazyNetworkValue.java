/*
 * Lazily supplies a value for an ad unit. Kind 0 builds it with AdUnitValueFactory and every other
 * kind with AdUnitParamsFactory, and the factory is called again on each get.
 */
package com.ixvonix.lib;

public final class LazyNetworkValue implements io.bidmachine.utils.lazy.LazyValue {
    public final /* synthetic */ int kind;
    public final /* synthetic */ io.bidmachine.NetworkAdUnit adUnit;

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final java.lang.Object get() {
        switch (this.kind) {
            case 0:
                return AdUnitValueFactory.create(this.adUnit);
            default:
                return AdUnitParamsFactory.create(this.adUnit);
        }
    }

    public LazyNetworkValue(io.bidmachine.NetworkAdUnit networkAdUnit, int i) {
        this.kind = i;
        this.adUnit = networkAdUnit;
    }
}
