package com.ixvonix.lib;

/**
 * Generated layout resource id; its number must match the app's resource table.
 */
public final class ResourceIds {
    public static final int srl_classics_footer = 2131559158;
}
