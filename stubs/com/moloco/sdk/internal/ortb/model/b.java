// Stand-in for com.moloco.sdk.internal.ortb.model.b of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.internal.ortb.model;

public final class b {
    // A bid of an OpenRTB bid response.
    private final String adm;
    private final Float price;
    private final String burl;
    private final Object ext;

    public b(String adm, Float price, String burl, Object ext) {
        this.adm = adm;
        this.price = price;
        this.burl = burl;
        this.ext = ext;
    }

    /** The ad markup. */
    public String a() { return adm; }

    /** The billing url. */
    public String c() { return burl; }

    public Object e() { return ext; }

    /** The price. */
    public Float g() { return price; }
}
