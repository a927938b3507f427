// Stand-in for Google's transport runtime event store (compiled into the app under this name).
package com.ixvonix.lib;

public interface Storage {
}
