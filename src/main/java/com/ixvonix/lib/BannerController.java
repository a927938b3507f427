/*
 * Pairs a close action with the banner it acts on; nothing in this class calls close itself.
 */
package com.ixvonix.lib;

/** The close button of a diversion banner: it closes the banner it controls (ClickListener kind 20). */
public final class BannerController {
    /** The banner this controller closes. */
    public interface Banner {
        void close();
    }

    public final Banner controller;

    public BannerController(Banner controller) {
        this.controller = controller;
    }
}
