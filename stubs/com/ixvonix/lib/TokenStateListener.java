// Stand-in for Firebase Installations' state listener (compiled into the app under this name): told
// of each new persisted installation entry or failure; true means the listener is done.
package com.ixvonix.lib;

public interface TokenStateListener {
    boolean onSuccess(PersistedInstallation entry);

    boolean onFailure(Exception exception);
}
