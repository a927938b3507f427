// Stand-in for an SDK's value function (compiled into the app under this name).
package com.ixvonix.lib;

public interface ValueConsumer {
    Object apply(Object value);
}
