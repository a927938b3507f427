/*
 * Gson model of one library-page banner. The type decides which of the link, module, theme or app
 * fields a tap uses, and getActionUrl and getCvs return the link and the theme.
 */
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
    public String id;
    /** The list, theme or event the banner leads to. */
    public String key;
    /** An animated picture shown instead of imageUrl when set. */
    public String gifUrl;
    /** What a tap passes on with the banner's address (a module key, a category). */
    public String actionType;
    /** The banner's background colours, for the banners that draw their own. */
    public String backgroundColors;
    /** The app an app-transfer banner offers. */
    public AppInfo appInfo = new AppInfo();

    /** The address a tap on the banner opens. */
    public String getActionUrl() { return link; }

    /** The theme the banner offers. */
    public BannerInfoTheme getCvs() { return theme; }

    /**
     * Serializable like BannerInfo, because serializing a banner also writes its appInfo and would
     * fail on a non-serializable one.
     */
    public static class AppInfo implements Serializable {
        public String packageName;
    }
}
