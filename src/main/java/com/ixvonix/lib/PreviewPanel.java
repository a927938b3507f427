/*
 * Holds only constants. The private constructors keep both the panel class and its nested binding
 * class from being instantiated.
 */
package com.ixvonix.lib;

/** The panel that shows a picture's preview image. */
public final class PreviewPanel {
    private PreviewPanel() {
    }

    /** How the panel's preview is drawn. */
    public static final class PreviewBinding {
        /** The plain preview, as the picture looks finished. */
        public static final int DEFAULT_TYPE = 0;

        private PreviewBinding() {
        }
    }
}
