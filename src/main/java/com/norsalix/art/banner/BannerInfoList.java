/*
 * Gson wrapper; the list starts empty, so a missing array means no banners.
 */
package com.norsalix.art.banner;

import java.util.ArrayList;
import java.util.List;

/** The banners of the library page (Gson). */
public class BannerInfoList {
    public List<BannerInfo> banners = new ArrayList<>();
}
