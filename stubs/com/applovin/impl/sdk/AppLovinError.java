// Stand-in for com.applovin.impl.sdk.AppLovinError of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.sdk;

public class AppLovinError {
    private final int code;
    private final String message;

    public AppLovinError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
