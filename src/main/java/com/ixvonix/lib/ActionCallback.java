/*
 * Declares a runnable action with a count and an enable toggle.
 */
package com.ixvonix.lib;

public interface ActionCallback
{
    int getCount();
    boolean setEnabled(boolean enabled);

    void run();
}
