// Stand-in for com.vungle.ads.internal.network.Response of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.network;

public class Response<T> {

}
