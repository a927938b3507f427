/*
 * Listener type that adds no methods of its own to BaseStateListener.
 */
package com.ixvonix.lib;

public interface ContentStateListener extends BaseStateListener {
}
