// Stand-in for Firebase Installations' stored installation entry (compiled into the app under
// this name): the installation id and its registration status.
package com.ixvonix.lib;

public class RegistrationEntry {
    public final String id;
    private final int status;

    public RegistrationEntry(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
