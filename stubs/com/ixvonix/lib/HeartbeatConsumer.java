// Stand-in for Firebase's heartbeat consumer marker (com.google.firebase.heartbeatinfo.HeartBeatConsumer),
// compiled into the app under this name.
package com.ixvonix.lib;

public interface HeartbeatConsumer {
}
