/*
 * Extends Ktor's engine base. It passes the engine name up to the base and keeps its own copy as a
 * public final field that subclasses and callers can read.
 */
package com.ixvonix.lib;

import io.ktor.client.engine.HttpClientEngineBase;

import org.jetbrains.annotations.NotNull;

/** Ktor's engine base that keeps its engine name readable (the base keeps it private). */
public abstract class EngineBase extends HttpClientEngineBase {
    @NotNull
    public final String engineName;

    public EngineBase(@NotNull String engineName) {
        super(engineName);
        this.engineName = engineName;
    }
}
