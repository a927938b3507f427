// Stand-in for an SDK's holder of one result (compiled into the app under this name): the value,
// or null when empty.
package com.ixvonix.lib;

public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
