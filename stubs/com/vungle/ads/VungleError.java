// Stand-in for com.vungle.ads.VungleError of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads;

public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
