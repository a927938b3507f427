package com.norsalix.art.banner;

import java.io.Serializable;

/** One banner of the library page (Gson): what it opens, by type. */
public class BannerInfo implements Serializable {
    /** 0 a link, 1 a module or theme banner shown while remote config allows; -1 the loading placeholder. */
    public int type;
    public String imageUrl;
    /** The address a link banner opens. */
    public String link;
    /** The module a module banner opens, and its kind. */
    public String moduleKey;
    public int moduleType;
    /** The theme a theme banner offers. */
    public BannerInfoTheme theme;
}
