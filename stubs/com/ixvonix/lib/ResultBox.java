// Stand-in for kotlinx.serialization's internal boxed result of a cache (compiled into the app
// under this name): a computed value or failure, held so it can be stored in a map.
package com.ixvonix.lib;

public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
