/*
 * Gson model of a banner's theme; it is Serializable so that a BannerInfo holding one can be
 * serialized whole.
 */
package com.norsalix.art.banner;

import java.io.Serializable;

/** A theme offered by a banner (Gson): its art and text, the app it links to, and the reward for opening it. */
public class BannerInfoTheme implements Serializable {
    public String id;
    public String bannerUrl;
    public String description;
    public String link;
    public int rewardAmount;
}
