package com.ixvonix.lib;

/**
 * Further data an event carries (see AutoValueTaskInfo).
 */
public final class ExtraInfo {
}
