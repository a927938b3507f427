/*
 * Holds two int font resource id constants, one for a regular face and one for a bold face.
 */
package com.ixvonix.lib;

public final class FontResourceIds {
    public static final int inter_regular = 2131296257;
    public static final int montserrat_bold = 2131296258;
}
