// Stand-in for Firebase's component dependency (com.google.firebase.components.Dependency),
// compiled into the app under this name. Only the members the app's code calls.
package com.ixvonix.lib;

public final class ServiceDependency {
    public final Class<?> type;
    /** 1 when the dependency must be present. */
    public final int required;

    private ServiceDependency(Class<?> type, int required) {
        this.type = type;
        this.required = required;
    }

    public static ServiceDependency required(Class<?> type) {
        return new ServiceDependency(type, 1);
    }
}
