/*
 * Creates one random UUID per instance and returns that same id on every call.
 */
package com.ixvonix.lib;

import java.util.UUID;

/** One session per process run, named by a random id. */
public final class DefaultSessionStore implements SessionStore {
    private final String sessionId = UUID.randomUUID().toString();

    @Override
    public String getSessionId() {
        return sessionId;
    }
}
