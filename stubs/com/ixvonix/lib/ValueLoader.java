// Stand-in for an SDK's synchronous loader, compiled into the app under this name: loads its value when the
// guarded section runs.
package com.ixvonix.lib;

public interface ValueLoader {
    Object load();
}
