// Stand-in for com.smaato.sdk.core.remoteconfig.publisher.Param of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.remoteconfig.publisher;

public class Param {
    private final String name;
    private final Object value;

    public Param(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
