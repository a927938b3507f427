/*
 * Holds int identifiers grouped by name prefix: media button and styled control entries, then
 * TextAppearance and Widget notification entries; the class has no methods and only exposes these
 * fields. Within each group the values rise by one in listed order, the first two prefixes forming
 * a single unbroken run.
 */
package com.ixvonix.lib;

public final class StyleResources {
    public static final int ExoMediaButton = 2131951900;
    public static final int ExoMediaButton_FastForward = 2131951901;
    public static final int ExoMediaButton_Next = 2131951902;
    public static final int ExoMediaButton_Pause = 2131951903;
    public static final int ExoMediaButton_Play = 2131951904;
    public static final int ExoMediaButton_Previous = 2131951905;
    public static final int ExoMediaButton_Rewind = 2131951906;
    public static final int ExoMediaButton_VR = 2131951907;
    public static final int ExoStyledControls = 2131951908;
    public static final int ExoStyledControls_Button = 2131951909;
    public static final int ExoStyledControls_Button_Bottom = 2131951910;
    public static final int ExoStyledControls_Button_Bottom_AudioTrack = 2131951911;
    public static final int ExoStyledControls_Button_Bottom_CC = 2131951912;
    public static final int ExoStyledControls_Button_Bottom_FullScreen = 2131951913;
    public static final int ExoStyledControls_Button_Bottom_OverflowHide = 2131951914;
    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 2131951915;
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131951916;
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 2131951917;
    public static final int ExoStyledControls_Button_Bottom_Settings = 2131951918;
    public static final int ExoStyledControls_Button_Bottom_Shuffle = 2131951919;
    public static final int ExoStyledControls_Button_Bottom_VR = 2131951920;
    public static final int ExoStyledControls_Button_Center = 2131951921;
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 2131951922;
    public static final int ExoStyledControls_Button_Center_Next = 2131951923;
    public static final int ExoStyledControls_Button_Center_PlayPause = 2131951924;
    public static final int ExoStyledControls_Button_Center_Previous = 2131951925;
    public static final int ExoStyledControls_Button_Center_RewWithAmount = 2131951926;
    /**
     * Left blank and set in the static block, so unlike its neighbors it isn't a compile-time
     * constant: code in other classes reads it at run time instead of inlining the value, and it
     * can't be used as a switch case label.
     */
    public static final int ExoStyledControls_TimeBar;
    public static final int ExoStyledControls_TimeText = 2131951928;
    public static final int ExoStyledControls_TimeText_Duration = 2131951929;
    public static final int ExoStyledControls_TimeText_Position = 2131951930;
    public static final int ExoStyledControls_TimeText_Separator = 2131951931;
    /**
     * The notification text entries start a new run of ten, separate from the player entries
     * above; values between the runs aren't defined in this class.
     */
    public static final int TextAppearance_Compat_Notification = 2131952146;
    public static final int TextAppearance_Compat_Notification_Info = 2131952147;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131952148;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952149;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952150;
    public static final int TextAppearance_Compat_Notification_Media = 2131952151;
    public static final int TextAppearance_Compat_Notification_Time = 2131952152;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131952153;
    public static final int TextAppearance_Compat_Notification_Title = 2131952154;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131952155;
    /**
     * The two Widget entries form their own run of two.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952394;
    public static final int Widget_Compat_NotificationActionText = 2131952395;

    static {
        // The assigned value is the one missing between RewWithAmount and TimeText, so the run
        // stays contiguous.
        ExoStyledControls_TimeBar = 2131951927;
    }
}
