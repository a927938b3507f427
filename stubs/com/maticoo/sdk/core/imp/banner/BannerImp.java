// Stand-in for Maticoo's banner (com.maticoo.sdk.core.imp.banner.BannerImp).
package com.maticoo.sdk.core.imp.banner;

public class BannerImp {
    public boolean destroyed;

    public static void d(BannerImp banner) {
        banner.destroyed = true;
    }
}
