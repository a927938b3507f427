// Stand-in for com.vungle.ads.internal.presenter.MRAIDPresenter of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
    public boolean closed;

    public static void h(MRAIDPresenter presenter) { presenter.closed = true; }
}
