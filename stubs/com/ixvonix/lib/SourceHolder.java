// Stand-in for the media player library's fixed-value holder (compiled into the app under this
// name): a supplier answers the value it was built with.
package com.ixvonix.lib;

public final class SourceHolder {
    public final Object value;

    public SourceHolder(Object value) {
        this.value = value;
    }
}
