package com.ixvonix.lib;

/**
 * The picture an event carries (see AutoValueTaskInfo).
 */
public final class ImageInfo {
}
