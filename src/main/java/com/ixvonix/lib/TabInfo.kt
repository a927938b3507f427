/*
 * Each tab's eventName builds its click event, so EVENT_TASKS logs "TabEvent_onClick" rather than
 * a name taken from the constant.
 */
package com.ixvonix.lib

/**
 * The tabs of the main screen. [eventName] names the tab in its click event
 * ("Tab" + eventName + "_onClick").
 */
enum class TabInfo(val eventName: String) {
    LIBRARY("Library"),
    COLORIZE_DAILY("ColorizeDaily"),
    DISCOVER("Discover"),
    EVENT_TASKS("Event"),
    MY_WORKS("MyWorks"),
}
