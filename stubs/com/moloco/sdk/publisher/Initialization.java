// Stand-in for com.moloco.sdk.publisher.Initialization of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public enum Initialization {
    SUCCESS, FAILURE
}
