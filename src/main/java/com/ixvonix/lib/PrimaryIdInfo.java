package com.ixvonix.lib;

/**
 * The id an event is first known by (see AutoValueTaskInfo).
 */
public final class PrimaryIdInfo {
}
