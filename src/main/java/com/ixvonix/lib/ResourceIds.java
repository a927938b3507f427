/*
 * Holds layout resource ids as int constants so layouts can be referred to by number.
 */
package com.ixvonix.lib;

/**
 * Generated layout resource ids; their numbers must match the app's resource table.
 */
public final class ResourceIds {
    public static final int srl_classics_footer = 2131559158;
    /**
     * Assigned in the static initializer rather than where it is declared. Unlike the other
     * fields, it is therefore not a compile-time constant, and callers read it at run time instead
     * of inlining it.
     */
    public static final int brvah_quick_view_load_more;
    public static final int custom_dialog = 2131558519;
    public static final int notification_action = 2131559103;
    public static final int notification_action_tombstone = 2131559104;
    public static final int notification_template_custom_big = 2131559111;
    public static final int notification_template_icon_group = 2131559112;
    public static final int notification_template_part_chronometer = 2131559116;
    public static final int notification_template_part_time = 2131559117;

    static {
        brvah_quick_view_load_more = 2131558510;
    }
}
