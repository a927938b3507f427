package com.ixvonix.lib;

/**
 * Base of the platform descriptions (such as AndroidVersion).
 */
public abstract class BasePlatform {
}
