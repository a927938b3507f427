/*
 * Links each frame to its caller; a null caller ends the chain.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public interface CallerFrame
{
    @Nullable CallerFrame getCallerFrame();
}
