// Stand-in for Firebase's library version entry (com.google.firebase.platforminfo.LibraryVersion),
// compiled into the app under this name.
package com.ixvonix.lib;

public abstract class VersionEntry {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
