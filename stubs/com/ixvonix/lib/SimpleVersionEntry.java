// Stand-in for Firebase's value type of a library version entry (AutoValue_LibraryVersion),
// compiled into the app under this name.
package com.ixvonix.lib;

/**
 * Compared by identity here; AutoValue's class compares name and version.
 */
public final class SimpleVersionEntry extends VersionEntry {
    private final String libraryName;
    private final String version;

    public SimpleVersionEntry(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }
}
