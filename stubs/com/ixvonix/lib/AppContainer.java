// Stand-in for Firebase's app object as a component (com.google.firebase.FirebaseApp), compiled
// into the app under this name: only the key its persisted data is stored under.
package com.ixvonix.lib;

public class AppContainer {
    public final String name;

    public AppContainer(String name) {
        this.name = name;
    }

    /**
     * Just the name here; FirebaseApp joins the encoded name and application id.
     */
    public String persistenceKey() {
        return name;
    }
}
