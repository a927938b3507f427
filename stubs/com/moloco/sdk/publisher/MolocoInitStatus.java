// Stand-in for com.moloco.sdk.publisher.MolocoInitStatus of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public final class MolocoInitStatus {
    private final Initialization initialization;
    private final String description;

    public MolocoInitStatus(Initialization initialization, String description) {
        this.initialization = initialization;
        this.description = description;
    }

    public Initialization getInitialization() { return initialization; }

    public String getDescription() { return description; }
}
