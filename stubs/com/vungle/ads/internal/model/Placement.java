// Stand-in for com.vungle.ads.internal.model.Placement of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.model;

public class Placement {

}
