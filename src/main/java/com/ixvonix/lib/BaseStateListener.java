package com.ixvonix.lib;

/**
 * Base type of the listeners told about state changes.
 */
public interface BaseStateListener {
}
