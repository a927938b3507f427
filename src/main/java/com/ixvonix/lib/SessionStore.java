/*
 * Implementations decide where the id returned by getSessionId is kept.
 */
package com.ixvonix.lib;

/** The session a metrics record belongs to. */
public interface SessionStore {
    String getSessionId();
}
