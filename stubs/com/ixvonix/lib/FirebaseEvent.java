// Stand-in for Firebase's component event (compiled into the app under this name).
package com.ixvonix.lib;

/** An event published inside the Firebase components. */
public class FirebaseEvent {
}
