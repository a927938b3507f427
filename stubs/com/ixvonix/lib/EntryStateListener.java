// Stand-in for Firebase Installations' state listener (compiled into the app under this name).
package com.ixvonix.lib;

/**
 * Told of each change of the installation entry, or of an error; answers true once it is done and
 * can be dropped.
 */
public interface EntryStateListener {
    boolean onError(Exception exception);

    boolean onStateChanged(RegistrationEntry entry);
}
