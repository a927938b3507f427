package com.ixvonix.lib;

/**
 * Holds a single UI state model.
 */
public final class StateHolder {
    public final UiStateModel model;

    public StateHolder(UiStateModel model) {
        this.model = model;
    }

    /**
     * Carries no fields or behavior.
     */
    public static final class Config {}
}
