// Stand-in for Firebase Crashlytics' internal UserMetadata: the custom keys of a session and the
// store they are saved to.
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class SessionUserData {
    public final String sessionId;
    public final MetadataStore metadataStore = new MetadataStore();
    public final KeysState customKeys = new KeysState(this);

    public SessionUserData(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The keys with a mark telling that they changed since the last save. */
    public static final class KeysState {
        public final SessionUserData owner;
        public final AtomicMarkableReference<KeyValues> keysReference = new AtomicMarkableReference<>(new KeyValues(), false);

        public KeysState(SessionUserData owner) {
            this.owner = owner;
        }

        public boolean put(String key, String value) {
            synchronized (this) {
                if (!keysReference.getReference().put(key, value)) {
                    return false;
                }
                keysReference.set(keysReference.getReference(), true);
            }
            scheduleSave();
            return true;
        }

        /** Saves the marked keys and clears the mark. */
        public void scheduleSave() {
            synchronized (this) {
                if (!keysReference.isMarked()) {
                    return;
                }
                // Only the mark is cleared; unlike Crashlytics, which writes the changed keys to
                // the session's metadata store, nothing is saved here.
                keysReference.set(keysReference.getReference(), false);
            }
        }
    }
}
