/*
 * Integer ids for animation, animator and motion-spec resources, one public static final int per
 * resource name.
 */
package com.ixvonix.lib;

/**
 * Accessor class for your applications animation resources.
 *
 */
public final class AnimRes {

    /**
     * Fields initialized here are compile-time constants, so Java inlines their values into
     * callers; editing one changes nothing in already compiled code that read it.
     */
    public static final int design_appbar_state_list_animator =
            2130837504;
    /**
     * Declared blank and set in the static block, so this field and the other three like it are
     * not compile-time constants and are read at run time.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator =
            2130837515;
    public static final int linear_indeterminate_line1_tail_interpolator =
            2130837516;
    public static final int linear_indeterminate_line2_head_interpolator =
            2130837517;
    public static final int linear_indeterminate_line2_tail_interpolator =
            2130837518;
    public static final int mtrl_btn_state_list_anim =
            2130837519;
    public static final int mtrl_btn_unelevated_state_list_anim =
            2130837520;
    public static final int mtrl_card_state_list_anim =
            2130837521;
    public static final int mtrl_chip_state_list_anim =
            2130837522;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec =
            2130837523;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec =
            2130837524;
    public static final int mtrl_extended_fab_hide_motion_spec =
            2130837525;
    public static final int mtrl_extended_fab_show_motion_spec =
            2130837526;
    public static final int mtrl_extended_fab_state_list_animator =
            2130837527;
    public static final int mtrl_fab_hide_motion_spec =
            2130837528;
    public static final int mtrl_fab_show_motion_spec =
            2130837529;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837530;
        mtrl_fab_transformation_sheet_expand_spec = 2130837531;
    }
}
