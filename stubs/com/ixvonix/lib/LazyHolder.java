// Stand-in for an SDK's lazily computed holder, compiled into the app under this name: the factory that
// makes its value on first use.
package com.ixvonix.lib;

public final class LazyHolder {
    private LazyHolder() {
    }

    public interface Factory {
        Object get();
    }
}
