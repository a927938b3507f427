// Stand-in for an SDK's request of pending work (compiled into the app under this name).
package com.ixvonix.lib;

public final class WorkRequest {
}
