// Stand-in for Firebase's user-agent publisher (com.google.firebase.platforminfo.UserAgentPublisher),
// compiled into the app under this name.
package com.ixvonix.lib;

public interface UserAgentSource {
    String getUserAgent();
}
